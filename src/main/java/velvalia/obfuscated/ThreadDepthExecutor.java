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
        Integer i = (Integer) depth.get();
        if (i == null) {
            i = 0;
        }
        i = i.intValue() + 1;
        depth.set(i);
        return i;
    }
    
    private int decrementDepth() {
        Integer i = (Integer) depth.get();
        if (i == null) {
            i = 0;
        }
        i = i.intValue() - 1;
        if (i == 0) {
            depth.remove();
        } else {
            depth.set(i);
        }
        return i;
    }

    @Override
    public void execute(Runnable command) {
        int d = incrementDepth();
        try {
            if (d > MAX_DEPTH) {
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
