/*
 * A BaseAdapter over a list of PhotoSize. Positions index straight into sizes and getItemId is the
 * position. Each row reuses convertView and shows countryName as the page name, with getSizeText
 * beside it.
 */
package app.passport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavik.passportsizephoto.R;

import java.util.List;

import app.utils.PhotoSize;

/**
 * The print page sizes dialog's list; the clicked row's size goes to PrintPhotoActivity.
 */
public class PageSizeAdapter extends BaseAdapter {
    public final Context context;
    public final List<PhotoSize> sizes;

    public PageSizeAdapter(Context context, List<PhotoSize> sizes) {
        this.context = context;
        this.sizes = sizes;
    }

    @Override
    public int getCount() {
        return sizes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the PhotoSize itself, so a click handler can cast getItem back to PhotoSize.
        return sizes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_page_size_item, parent, false);
        }
        PhotoSize size = sizes.get(position);
        ((TextView) convertView.findViewById(R.id.page_name_txt)).setText(size.countryName);
        ((TextView) convertView.findViewById(R.id.page_size_txt)).setText(size.getSizeText());
        return convertView;
    }
}
