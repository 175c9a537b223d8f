// Stand-in for Minecraft's Inventory: 36 slots that take stacks until they are full.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    /** Fills stacks of the same item first, then empty slots; false when some of the stack is left over. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int i = 0; i < f_35974_.size() && stack.m_41613_() > 0; i++) {
            ItemStack slot = f_35974_.get(i);
            if (slot.m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
            } else if (slot.m_41720_() == stack.m_41720_()) {
                int moved = Math.min(stack.m_41613_(), stack.m_41720_().m_41459_() - slot.m_41613_());
                slot.m_41764_(slot.m_41613_() + moved);
                stack.m_41764_(stack.m_41613_() - moved);
            }
        }
        return stack.m_41613_() == 0;
    }
}
