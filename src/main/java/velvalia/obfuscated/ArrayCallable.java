/*
 * Abstract Callable carrying its inputs in a package-visible, untyped args array.
 */
package velvalia.obfuscated;

import java.util.concurrent.Callable;

abstract class ArrayCallable implements Callable {
    Object[] args;
}
