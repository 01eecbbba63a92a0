/*
 * Empty abstract base that gives the response types one common supertype.
 */
package cat.ccma.android.tresplay.data.model.generic

abstract class GenericBo
