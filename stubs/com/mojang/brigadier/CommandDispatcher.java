// Stand-in for brigadier, not served here.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, ArgumentBuilder<S>> commands = new HashMap<>();

    public void register(ArgumentBuilder<S> command) {
        commands.put(command.name, command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split(" +");
        ArgumentBuilder<S> node = commands.get(words[0]);
        if (node == null) {
            throw new CommandSyntaxException("Unknown command: " + words[0]);
        }
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 1; i < words.length; i++) {
            String word = words[i];
            // Brigadier tries a matching literal child before any argument; this stub takes the
            // first child in list order that is either an argument or a matching literal.
            node = node.arguments.stream()
                    .filter(child -> (child.type != null || child.name.equals(word)) && child.requirement.test(source))
                    .findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Incorrect argument for command: " + word));
            if (node.type != null) {
                arguments.put(node.name, word);
            }
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
