// Stand-in for brigadier's CommandDispatcher: holds the root literals and runs a typed line through the root named by its first word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    /** Adds a root literal; a root registered again under the same name replaces the earlier one. */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // Replaces an earlier root of the same name, whereas brigadier merges a same-named literal
        // into the existing node.
        roots.put(command.getLiteral(), command);
        return command;
    }

    /** The names of the registered roots, in registration order. */
    public List<String> getRootNames() {
        return new ArrayList<>(roots.keySet());
    }

    /**
     * Runs a typed line such as "root sub 1 2 3" (a leading '/' is dropped) and returns the command's result.
     * Throws CommandSyntaxException for an unknown root, and lets the command's own exceptions through.
     */
    public int execute(String input, S source) {
        String line = stripSlash(input).trim();
        String name = firstWord(line);
        LiteralArgumentBuilder<S> root = roots.get(name);
        if (root == null) {
            throw new CommandSyntaxException("Unknown command: " + name);
        }
        // Only the root's own command runs, given the whole line; brigadier parses every word
        // through the node tree.
        Command<S> command = root.getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Incomplete command: " + name);
        }
        return command.run(new CommandContext<>(source, line));
    }

    /** The words that may complete the last, partly typed word of the line (a line ending in a space asks for the next word). */
    public List<String> getCompletionSuggestions(String input, S source) {
        String line = stripSlash(input).replaceAll("^\\s+", "");
        int space = indexOfWhitespace(line);
        if (space < 0) {
            List<String> names = new ArrayList<>();
            for (String name : roots.keySet()) {
                if (name.regionMatches(true, 0, line, 0, line.length())) names.add(name);
            }
            return names;
        }
        LiteralArgumentBuilder<S> root = roots.get(line.substring(0, space));
        if (root == null) return Collections.emptyList();
        SuggestionProvider<S> provider = root.getSuggestionsProvider();
        if (provider == null) return Collections.emptyList();
        return provider.getSuggestions(new CommandContext<>(source, line));
    }

    private static String stripSlash(String input) {
        return input.startsWith("/") ? input.substring(1) : input;
    }

    private static String firstWord(String line) {
        int space = indexOfWhitespace(line);
        return space < 0 ? line : line.substring(0, space);
    }

    private static int indexOfWhitespace(String line) {
        for (int i = 0; i < line.length(); i++) {
            if (Character.isWhitespace(line.charAt(i))) return i;
        }
        return -1;
    }
}
