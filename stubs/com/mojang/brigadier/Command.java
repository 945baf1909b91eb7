// Stand-in for brigadier's Command: the action a command node runs; a Java interface so Kotlin overrides may take a nullable or non-null context.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

@FunctionalInterface
public interface Command<S> {
    int SINGLE_SUCCESS = 1;

    /**
     * Declares no checked exception, unlike brigadier's Command, whose run throws
     * CommandSyntaxException.
     */
    int run(CommandContext<S> context);
}
