/*
 * Turns item indices into TextViews: getItem and getEmptyItem both reuse the offered view when it
 * is a TextView and otherwise create one. They then set its text (the subclass's getItemText, or
 * empty) and apply configureTextView. Registered data-set observers are kept in a list.
 */
package com.selrelix.didm_auth.otp_auth.wheel_gui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel adapter whose items are centred text views; subclasses give the item texts and may
 * style the views in configureTextView.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index gives null; WheelView asks for in-range indices only and uses
        // getEmptyItem for the rest.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = textView(convertView);
        view.setText(getItemText(index));
        configureTextView(view);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        view.setText("");
        configureTextView(view);
        return view;
    }

    /**
     * Runs after every text change, so an override can style each item; call super to keep the
     * centring.
     */
    protected void configureTextView(TextView view) {
        view.setGravity(Gravity.CENTER);
    }

    private TextView textView(View convertView) {
        // A convertView of any other type is not reused.
        return convertView instanceof TextView ? (TextView) convertView : new TextView(context);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
