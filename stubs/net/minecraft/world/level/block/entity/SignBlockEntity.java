// Stand-in for Minecraft, not served here.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import java.util.stream.Collectors;
import net.minecraft.network.chat.Component;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText;

    /**
     * Back text is dropped here; Minecraft keeps both sides.
     */
    public boolean setText(SignText text, boolean isFrontText) {
        if (isFrontText) {
            frontText = text;
        }
        return isFrontText;
    }

    @Override
    public String toString() {
        return "a sign reading \"" + Arrays.stream(frontText.messages()).map(Component::getString).collect(Collectors.joining("|"))
                + "\" in " + frontText.color();
    }
}
