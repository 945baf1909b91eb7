// Stand-in for brigadier's CommandSyntaxException, simplified: an unchecked exception carrying a message, thrown for a line that does not parse.
package com.mojang.brigadier.exceptions;

/**
 * Unchecked here; brigadier's extends Exception, so callers must catch it.
 */
public class CommandSyntaxException extends RuntimeException {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
