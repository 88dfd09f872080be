/*
 * Holds a thumbnail tile: a FrameLayout root, a thumbnail image, a selection marker image and a
 * name text, returned as one view by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ThumbnailItemBinding implements ViewBinding {
	@NonNull
	public final FrameLayout rootView;

	@NonNull
	public final AppCompatImageView ivThumb;

	@NonNull
	public final AppCompatImageView ivSelected;

	@NonNull
	public final AppCompatTextView tvName;

	/**
	 * ivThumb and ivSelected share a type, so their argument order matters; a swap would draw the
	 * thumbnail where the marker belongs.
	 */
	public ThumbnailItemBinding(@NonNull FrameLayout rootView,
			@NonNull AppCompatImageView ivThumb, @NonNull AppCompatImageView ivSelected,
			@NonNull AppCompatTextView tvName) {
		this.rootView = rootView;
		this.ivThumb = ivThumb;
		this.ivSelected = ivSelected;
		this.tvName = tvName;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
