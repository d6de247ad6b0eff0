/*
 * Feeds an ExpandableListView from two structures that must agree: the ordered group titles and a
 * map from each title to its sizes. Group views show only the title. Child views fetch the
 * PhotoSize at (group, child) through getChild and fill the flag, country and "description, size"
 * rows. Rows are inflated once and then reused through convertView, so every bind must set every
 * field the row shows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavik.passportsizephoto.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.utils.PhotoSize;

/**
 * The country dialog's list: one group per catalogue group, one row per size with its flag,
 * country and size.
 */
public class CountryListAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final List<String> groups;
    /**
     * Every title in groups needs an entry here, because getChildrenCount and getChild use the
     * lookup result directly.
     */
    public final LinkedHashMap<String, List<PhotoSize>> sizes;

    public CountryListAdapter(Context context, List<String> groups, LinkedHashMap<String, List<PhotoSize>> sizes) {
        this.context = context;
        this.groups = groups;
        this.sizes = sizes;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Two lookups: the position gives a title from groups, and the title gives its list from
        // sizes.
        return sizes.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sizes.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The ids are plain positions, so a child id is unique only within its group: the first
        // row of every group is 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids follow positions, so they change whenever the lists change, and this reports them as
        // not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_country_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.group_txt)).setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_country_item, parent, false);
        }
        // Goes through getChild so the two-step lookup lives in one place.
        PhotoSize size = (PhotoSize) getChild(groupPosition, childPosition);
        ((ImageView) convertView.findViewById(R.id.flag_img)).setImageResource(size.getFlagResId(context));
        ((TextView) convertView.findViewById(R.id.country_txt)).setText(size.countryName);
        ((TextView) convertView.findViewById(R.id.size_txt)).setText(size.description + ", " + size.getSizeText());
        return convertView;
    }

    // Children must be selectable, or the list's child-click listener never fires.
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
