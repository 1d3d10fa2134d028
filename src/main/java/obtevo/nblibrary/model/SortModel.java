package obtevo.nblibrary.model;

/**
 * An entry of a letter-sorted list, compared by SortComparator on its sort letter.
 */
public class SortModel {
	protected String sortLetter;

	public String getSortLetter() {
		return sortLetter;
	}
}
