/*
 * Holds an ImTask together with its varargs argument array, stored as given.
 */
package velvalia.obfuscated;

class Invocation
{
	final Object[] args;
	final ImTask target;

	Invocation(ImTask task, Object... args)
	{
		target = task;
		this.args = args;
	}
}
