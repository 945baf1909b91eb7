// Stand-in for brigadier's SuggestionProvider, simplified: the words that may complete the last, partly typed word of a line.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;

import java.util.List;

@FunctionalInterface
public interface SuggestionProvider<S> {
    /**
     * Returns a plain list at once; brigadier's takes a SuggestionsBuilder and returns a
     * CompletableFuture.
     */
    List<String> getSuggestions(CommandContext<S> context);
}
