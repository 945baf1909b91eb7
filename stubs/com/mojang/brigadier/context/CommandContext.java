// Stand-in for brigadier's CommandContext: the command source and the typed line being run.
package com.mojang.brigadier.context;

public class CommandContext<S> {
    private final S source;
    private final String input;

    public CommandContext(S source, String input) {
        this.source = source;
        this.input = input;
    }

    public S getSource() {
        return source;
    }

    /** The whole typed line, starting with the root command's name. */
    public String getInput() {
        return input;
    }
}
