// Stand-in for Minecraft's GoalSelector: runs goals by priority; a running goal holds its flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {}

    private final List<Entry> goals = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /** Stops goals that may not go on, starts free ones that may, then ticks the running ones. */
    public void m_25373_() {
        running.removeIf(e -> {
            if (e.goal().m_8045_()) return false;
            e.goal().m_8041_();
            return true;
        });
        for (Entry entry : goals) {
            if (running.contains(entry) || !isFree(entry) || !entry.goal().m_8036_()) continue;
            running.removeIf(e -> {
                if (Collections.disjoint(e.goal().m_7684_(), entry.goal().m_7684_())) return false;
                e.goal().m_8041_();
                return true;
            });
            entry.goal().m_8056_();
            running.add(entry);
        }
        for (Entry entry : List.copyOf(running)) entry.goal().m_8037_();
    }

    private boolean isFree(Entry entry) {
        for (Entry e : running) {
            if (e.priority() <= entry.priority() && !Collections.disjoint(e.goal().m_7684_(), entry.goal().m_7684_())) return false;
        }
        return true;
    }
}
