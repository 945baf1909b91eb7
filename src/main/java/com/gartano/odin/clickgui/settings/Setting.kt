package com.gartano.odin.clickgui.settings

import com.gartano.odin.events.core.skipUnlinked
import com.gartano.odin.features.Module
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value of a module that the user sets. Declared in a module as `val x by SomeSetting(...)`, which adds it to the module.
 */
abstract class Setting<T>(val name: String, val description: String) : ReadWriteProperty<Module, T> {
    abstract val default: T
    abstract var value: T

    /**
     * With no dependency set, the setting is always visible.
     */
    private var dependency: () -> Boolean = { true }

    /** Shown in the click GUI only while [dependency] holds. */
    fun withDependency(dependency: () -> Boolean): Setting<T> {
        this.dependency = dependency
        return this
    }

    /**
     * A null result from skipUnlinked counts as visible.
     */
    val isVisible: Boolean get() = skipUnlinked({ "The condition of $name" }) { dependency() } ?: true

    open fun reset() {
        // Goes through the value setter, so any clamping in a subclass applies to the default too.
        value = default
    }

    /**
     * Declaring the delegate registers the setting with its module; the delegate used is whatever
     * addSetting returns.
     */
    operator fun provideDelegate(thisRef: Module, property: KProperty<*>): Setting<T> = thisRef.addSetting(this)

    override fun getValue(thisRef: Module, property: KProperty<*>): T = value

    override fun setValue(thisRef: Module, property: KProperty<*>, value: T) {
        this.value = value
    }
}
