// Stand-in for brigadier, not served here.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

/** One word, up to the next space. */
public class StringArgumentType {
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return (String) context.arguments().get(name);
    }
}
