/*
 * Builds threads for a pool whose name is set once in the constructor.
 */
package concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names each thread after the pool, followed by its number. */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Numbers start at 1, so a factory named "io" yields io-1, then io-2; the atomic counter
        // keeps the numbers distinct across threads.
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
