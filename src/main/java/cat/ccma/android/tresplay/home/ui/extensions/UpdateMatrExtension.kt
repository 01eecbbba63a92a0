/*
 * Declares an empty class with no constructor parameters or members.
 */
package cat.ccma.android.tresplay.home.ui.extensions

class UpdateMatrExtension
