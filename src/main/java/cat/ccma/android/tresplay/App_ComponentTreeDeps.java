/*
 * Declares an empty final class with no fields or methods.
 */
package cat.ccma.android.tresplay;

public final class App_ComponentTreeDeps {
}
