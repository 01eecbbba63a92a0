package cat.ccma.android.tresplay.data.model.generic

/**
 * Abstract with no members; subclasses share only this common supertype.
 */
internal abstract class GenericBo
