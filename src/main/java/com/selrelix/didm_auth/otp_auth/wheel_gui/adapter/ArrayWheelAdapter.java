package com.selrelix.didm_auth.otp_auth.wheel_gui.adapter;

import android.content.Context;

/**
 * ArrayWheel adapter for adding a array of objects
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	// items
	private final T[] items;

	/**
	 * Constructor
	 * @param context the current context
	 * @param items the items
	 */
	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		
		this.items = items;
	}
	
    @Override
    public CharSequence getItemText(int index) {
        // An index outside 0..length-1 gives null instead of throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

	@Override
	public int getItemsCount() {
		return items.length;
	}
}
