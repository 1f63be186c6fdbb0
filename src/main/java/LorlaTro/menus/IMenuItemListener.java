package LorlaTro.menus;

/**
 * Told when a menu item is activated; event 256 means the item was clicked.
 */
public interface IMenuItemListener {

	/**
	 * item tells a shared listener which item fired; event is 256 for a click.
	 */
	void handleStateChange(MenuItem item, int event);
}
