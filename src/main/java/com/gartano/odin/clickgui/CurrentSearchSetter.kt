/*
 * Function object that writes its string argument into SearchBar.currentSearch.
 */
package com.gartano.odin.clickgui

internal object CurrentSearchSetter : (String) -> Unit {
    override fun invoke(text: String) {
        SearchBar.currentSearch = text
    }
}
