/*
 * ListView adapter that lists areas by name, with an optional icon. An area whose status is
 * anything other than "ENABLE", including null, gets the disabled title color and a visible cover
 * and status label. When showIcon is set, the icon is loaded with Volley's NetworkImageView from a
 * URL built from the area id. The adapter keeps its own list, which setAreas refills.
 */
package com.lorrorio.android.auth.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.common.ImageLoaders;
import com.lorrorio.android.auth.bean.area.AreaConfig;
import com.lorrorio.android.auth.config.ServerConfig;

import java.util.ArrayList;
import java.util.List;

public class AreaListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<AreaConfig> areas;
    private Context context;
    /**
     * Fixed at construction; when false, every icon view is hidden.
     */
    private boolean showIcon;

    public AreaListAdapter(Context context, boolean showIcon) {
        // The list is created here and never reassigned, so setAreas always finds it non-null.
        this.areas = new ArrayList<>();
        this.context = context;
        this.showIcon = showIcon;
        inflater = LayoutInflater.from(this.context);
    }

    public AreaConfig getArea(int position) {
        return this.areas.get(position);
    }

    public void setAreas(List<AreaConfig> areas) {
        if (this.areas != null)
            this.areas.clear();

        // Copies the elements, so later changes to the caller's list do not show until setAreas is
        // called again.
        this.areas.addAll(areas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.areas.size();
    }

    @Override
    public Object getItem(int position) {
        return getArea(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder;
        // Row views are looked up once and kept in the row's tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            holder = new AreaViewHolder();
            convertView = this.inflater.inflate(R.layout.lorrorio_list_item_access_list_view, null);
            holder.coverView = convertView.findViewById(R.id.View_COver);
            holder.nameText = (TextView) convertView.findViewById(R.id.TextView_Name);
            holder.statusText = (TextView) convertView.findViewById(R.id.TextView_Status);
            holder.iconView = (NetworkImageView) convertView.findViewById(R.id.ImageView_Icon);
            convertView.setTag(holder);
        }

        AreaConfig area = this.getArea(position);
        holder = (AreaViewHolder) convertView.getTag();
        if (area != null) {
            holder.nameText.setText(area.getName());

            Resources resources = this.context.getResources();
            int color = resources.getColor(R.color.fuColorListItemTitle);

            // INVISIBLE rather than GONE keeps the row layout the same for enabled and disabled
            // areas.
            int visible = View.INVISIBLE;
            if (!"ENABLE".equals(area.getStatus())) {
                color = resources.getColor(R.color.fuColorListItemTitleDisable);
                visible = View.VISIBLE;
            }

            holder.statusText.setVisibility(visible);
            holder.coverView.setVisibility(visible);
            holder.nameText.setTextColor(color);

            if (showIcon) {
                // The icon URL is a server format string filled with the area id.
                String iconUrl = String.format(ServerConfig.getIconUrlFormat(), area.getId());
                holder.iconView.setImageUrl(iconUrl, ImageLoaders.getImageLoader(context));
            } else {
                // Never made visible again, which is consistent because showIcon cannot change.
                holder.iconView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    private class AreaViewHolder {
        private View coverView;
        private TextView nameText;
        private TextView statusText;
        private NetworkImageView iconView;
    }
}
