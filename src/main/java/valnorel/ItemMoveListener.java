/*
 * Receives the start and end positions of one drag, both as list indexes.
 */
package valnorel;

/**
 * Told by TouchListView when a dragged row is dropped at another position.
 */
public interface ItemMoveListener {
	void onItemMove(int dragFromIndex, int dragToIndex);
}
