/*
 * Function object that reads SearchBar.currentSearch anew on each invocation.
 */
package com.gartano.odin.clickgui

internal object CurrentSearchGetter : () -> String {
    override fun invoke(): String = SearchBar.currentSearch
}
