/*
 * Shows a list of strings in a Spinner using its own layouts: custom_spinner for the closed
 * spinner and custom_dropdown_item for each dropdown row. Dropdown rows are styled by position.
 * The first row gets gray text and its own background, while the last row and the middle rows get
 * black text with their own backgrounds. The activities shown put a prompt at position 0, which is
 * the row styled differently. The size of the constructor's list decides which row counts as last.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<String> {

    /**
     * Holds the reference given to the constructor; getDropDownView reads only its size.
     */
    List<String> mCustomSpinnerList;

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CustomAdapter(Context context, List<String> CustomSpinnerList) {
        // Resource id 0 is passed because getView and getDropDownView inflate their own layouts
        // instead of using ArrayAdapter's.
        super(context, 0, CustomSpinnerList);
        mCustomSpinnerList = CustomSpinnerList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is and only its text is set below, so for a null item
        // the view's earlier text stays in place.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner,parent, false);
        }
        String CustomSpinnerItem = getItem(position);
        TextView txtSpinner = convertView.findViewById(R.id.tvSpinnerItem);
        if (CustomSpinnerItem != null) {
            txtSpinner.setText(CustomSpinnerItem);
        }


        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_dropdown_item,parent, false);
        }

        // Background and text color are set for every row, recycled ones included, because a
        // recycled view may still carry the styling of another position.
        LinearLayout llBackground = convertView.findViewById(R.id.llDropdownItem);
        TextView txtDropdownItem = convertView.findViewById(R.id.tvDropDownItem);

        // The first-row branch is tested first, so a list holding only the prompt styles position
        // 0 as first, not last. With four items, 0 is first, 3 is last, and 1 and 2 are middle
        // rows.
        if (position==0) {
            // setBackground exists from API 16 and setBackgroundDrawable covers older levels. Both
            // conditions include JELLY_BEAN itself, so at that level both calls run with the same
            // drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                llBackground.setBackground(ResourcesCompat.getDrawable(convertView.getResources(), R.drawable.spinner_firstitem_background, null));
            }
            txtDropdownItem.setTextColor(convertView.getResources().getColor(R.color.colorGray));
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                llBackground.setBackgroundDrawable(ResourcesCompat.getDrawable(convertView.getResources(), R.drawable.spinner_firstitem_background, null));
            }
            txtDropdownItem.setTextColor(convertView.getResources().getColor(R.color.colorGray));
        } else if (position==mCustomSpinnerList.size()-1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                llBackground.setBackground(ResourcesCompat.getDrawable(convertView.getResources(), R.drawable.spinner_lastitem_background, null));
            }
            txtDropdownItem.setTextColor(convertView.getResources().getColor(R.color.colorBlack));
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                llBackground.setBackgroundDrawable(ResourcesCompat.getDrawable(convertView.getResources(), R.drawable.spinner_lastitem_background, null));
            }
            txtDropdownItem.setTextColor(convertView.getResources().getColor(R.color.colorBlack));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                llBackground.setBackground(ResourcesCompat.getDrawable(convertView.getResources(), R.drawable.spinner_item_background, null));
            }
            txtDropdownItem.setTextColor(convertView.getResources().getColor(R.color.colorBlack));
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                llBackground.setBackgroundDrawable(ResourcesCompat.getDrawable(convertView.getResources(), R.drawable.spinner_item_background, null));
            }
            txtDropdownItem.setTextColor(convertView.getResources().getColor(R.color.colorBlack));
        }

        String CustomSpinnerItem = getItem(position);
        if (CustomSpinnerItem != null) {
            txtDropdownItem.setText(CustomSpinnerItem);
        }

        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

}
