/*
 * An operation named "count" that takes one int argument, and acts on the last count slots of the
 * current group of result. It first walks those slots. A w1_2 entry is reported to
 * reentrantState.h with its position measured back from the initial o() value. A ScopeUpdateScope
 * entry has d() called on it. It then works out the same range again, passes both conditions to
 * d_2.U, hands the range to result.C, and moves the cursor i back by count.
 */
package app.ranking;

import app.order.b1_2;
import x0.d2_2;
import x0.d_2;
import x0.w1_2;
import app.ranking.d0_2;
import androidx.compose.runtime.ScopeUpdateScope;
import coil.ImageLoader;

public final class CountFunction extends d0_2 {
    public static final CountFunction COUNT = new CountFunction(1, 0, 2);

    @Override
    public void a(cf.k args, ImageLoader.Builder state, d2_2 result, b1_2 reentrantState) {
        int count = args.g(0);
        int initialSize = result.o();
        
        // Walk the last count slots of the current group.
        int currentGroup = result.u;
        int groupIdx = result.p(currentGroup);
        int start = result.E(result.b, groupIdx);
        int end = result.f(result.b, result.p(currentGroup + 1));
        // Math.max keeps the walk from starting before the group's first slot. For example, start
        // 10, end 14 and count 6 give from 10, not 8.
        int from = Math.max(start, end - count);
        
        for (int i = from; i < end; i++) {
            int slotIdx = result.g(i);
            Object slot = result.c[slotIdx];
            if (slot instanceof w1_2) {
                // As i rises, relIndex falls. For example, initialSize 20 and i 17 give 3.
                int relIndex = initialSize - i;
                w1_2 payload = (w1_2) slot;
                reentrantState.h(payload.a, relIndex, -1, -1);
            } else if (slot instanceof ScopeUpdateScope) {
                ScopeUpdateScope scope = (ScopeUpdateScope) slot;
                scope.d();
            }
        }
        
        d_2.U(count > 0);
        int group = result.u;
        int index = result.p(group);
        int packed = result.E(result.b, index);
        int targetInt = result.f(result.b, result.p(group + 1));
        // fromInt is not clamped here, unlike from above. It must be at least the group start,
        // which is the condition passed to d_2.U next.
        int fromInt = targetInt - count;
        d_2.U(fromInt >= packed);
        result.C(fromInt, count, group);
        int currentSlot = result.i;
        // The cursor only moves when it is at or past the group start. For example, i 15 with
        // count 2 becomes 13, while a cursor before the group stays where it is.
        if (currentSlot >= packed) {
            result.i = currentSlot - count;
        }
    }

    @Override
    public String b(int index) {
        // Index 0 names the single int argument, and any other index falls back to the superclass.
        if (index == 0) return "count";
        return super.b(index);
    }

    public CountFunction(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
