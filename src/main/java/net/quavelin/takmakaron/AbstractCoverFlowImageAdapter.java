package net.quavelin.takmakaron;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Base adapter for the cover flow. Subclasses give the count and build the bitmap for a position;
 * each item is shown as a fixed-size image.
 */
@SuppressWarnings("deprecation")
public abstract class AbstractCoverFlowImageAdapter extends BaseAdapter {

	private static final int IMAGE_SIZE = 150;

	/** Builds the image shown at the given position. */
	protected abstract Bitmap createBitmap(final int position);

	@Override
	public Object getItem(final int position) {
		return position;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		ImageView imageView;
		if (convertView instanceof ImageView) {
			imageView = (ImageView) convertView;
		} else {
			imageView = new ImageView(parent.getContext());
			imageView.setLayoutParams(new Gallery.LayoutParams(IMAGE_SIZE, IMAGE_SIZE));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		imageView.setImageBitmap(createBitmap(position));
		return imageView;
	}
}
