// Stand-in for brigadier's LiteralArgumentBuilder: a named literal with the command it runs and, for a root, what completes a partly typed line.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private Command<S> command;
    private SuggestionProvider<S> suggestions;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public String getLiteral() {
        return literal;
    }

    /** Takes a Command of S or of any supertype of S, so commands typed Command<Any>, Command<Any?> or Command<S> all fit. */
    @SuppressWarnings("unchecked")
    public LiteralArgumentBuilder<S> executes(Command<? super S> command) {
        this.command = (Command<S>) command;
        return this;
    }

    public Command<S> getCommand() {
        return command;
    }

    /**
     * Brigadier's literal builders have no suggests; only argument builders take a
     * SuggestionProvider.
     */
    public LiteralArgumentBuilder<S> suggests(SuggestionProvider<S> provider) {
        this.suggestions = provider;
        return this;
    }

    public SuggestionProvider<S> getSuggestionsProvider() {
        return suggestions;
    }
}
