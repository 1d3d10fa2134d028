package velvalia.obfuscated;

import java.util.concurrent.Executor;

/**
 * An Executor decorator that keeps track of recursively-called transactions (which might
 * lead to a stack overflow) and switches to a shared executor for new transactions beyond a certain depth.
 */
class ThreadDepthExecutor implements Executor {

    /**
     * The maximum number of recursions we are allowed to make.
     */
    private static final int MAX_DEPTH = 15;

    // This is an Integer, not an int because our var isn't instantiated until first access.
    private ThreadLocal depth = new ThreadLocal();

    private int incrementDepth() {
        Integer current = (Integer) depth.get();
        if (current == null) {
            current = 0;
        }
        current = current.intValue() + 1;
        depth.set(current);
        return current;
    }
    
    private int decrementDepth() {
        Integer current = (Integer) depth.get();
        if (current == null) {
            current = 0;
        }
        current = current.intValue() - 1;
        if (current == 0) {
            depth.remove();
        } else {
            depth.set(current);
        }
        return current;
    }

    @Override
    public void execute(Runnable command) {
        int currentDepth = incrementDepth();
        try {
            if (currentDepth > MAX_DEPTH) {
                // hand off to the shared executor
                SharedExecutor.getInstance().execute(command);
            } else {
                // on the current thread
                command.run();
            }
        } finally {
            decrementDepth();
        }
    }

}
