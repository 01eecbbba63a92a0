/*
 * Extension helpers for views and fragments: an inflater from a ViewGroup's context, keyboard
 * hiding, and toasts and snackbars that do nothing when the fragment has no context or view.
 */
package es.braratra.library.androidextensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * On the JVM, both this function and the property getter above would be named getLayoutInflater,
 * and JvmName gives this one a different name so they do not clash.
 */
@JvmName("layoutInflaterOf")
fun ViewGroup.getLayoutInflater(): LayoutInflater = layoutInflater

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.showToast(text: String, length: Int = Toast.LENGTH_SHORT) {
    context?.let { Toast.makeText(it, text, length).show() }
}

fun Fragment.showSnackbar(text: String, length: Int) {
    view?.let { Snackbar.make(it, text, length).show() }
}
