/*
 * Draws and edits a horizontal multitrack timeline: a seconds ruler, up to four rows of audio
 * items with their waveforms, and a fixed vertical line at the view's center that marks the focus
 * time. Horizontal pans move the focus time under that line, and a short tap toggles an item's
 * selection. A long press lifts an item so the scale detector's movement can drag it, and release
 * moves it to the new time and row when that row is free there. Items live in the shared
 * TrackManager, and dropping or removing one shifts all start offsets so the earliest begins at
 * zero, then reports the duration to the PlaybackListener. Waveforms are decoded on an IO
 * coroutine scope by computeWaveform, and a main-scope task redraws once samples are ready, while
 * advancePlayback steps the focus during playback and starts each item's player as the focus
 * enters it.
 */
package com.media.audiocuter.ui.mix.engine;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.media.model.AudioTrack2;
import app.mix.engine.AudioMixerItem;
import app.mix.engine.EntryStartComparator;
import app.mix.engine.PlaybackListener;
import app.mix.engine.TrackManager;
import app.mix.engine.WaveFormLoader;
import app.waveform.SoundFile;
import app.audio.files.core.gesture.detector.ScaleDetector;
import app.util.FileNameUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.math.MathKt;
import timber.log.Timber;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class AudioMixerSeekBar extends View {

	/**
	 * Draws the selected item's border and the central focus line.
	 */
	public final Paint  borderPaint;
	public final Paint  tickPaint;
	public final Paint  textPaint;
	/**
	 * Paints the per-pixel waveform lines inside each item.
	 */
	public       Paint  waveformPaint;
	public final Rect   textBounds;
	/**
	 * Fill for items at rest; selectedItemPaint fills the item being dragged.
	 */
	public final Paint  itemPaint;
	public final Paint  selectedItemPaint;
	public       Paint  iconPaint;
	public       Bitmap iconBitmap;

	/**
	 * Holds the entries, selection, duration and playback state; its entries list itself is handed
	 * to WaveFormLoader in initFromAudioMixerItems.
	 */
	public final TrackManager mixerContainer = new TrackManager();

	/**
	 * Timeline time under the center line; setFocusDuration keeps it paired with focusPosition.
	 */
	public int focusDuration; // milliseconds.
	/**
	 * Distance of the focus from timeline zero, equal to durationToPixels(focusDuration) after
	 * setFocusDuration; pans change this value first and derive the time from it.
	 */
	public float focusPosition; // pixel
	public PlaybackListener mixerListener;

	public GestureDetector gestureDetector;
	public ScaleDetector   scaleDetector;
	/**
	 * The IO scope runs waveform decoding; dispatcher is the main scope that runs the redraw
	 * afterwards.
	 */
	public final CoroutineScope scope      = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
	public final CoroutineScope dispatcher = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

	public AudioMixerItem currentFocusItem;
	public int            touchMode      = -1; // -1 idle, 0 timeline touched, 1 item touched, 2 item dragged after a long press
	/**
	 * Down position and time, used to hit-test items and to tell a tap under 150 ms from a pan.
	 */
	public float          touchDownX;
	public float          touchDownY;
	public long           touchDownTime;
	/**
	 * Movement added up by ScaleListener while an item is dragged; reset to zero on every
	 * ACTION_UP.
	 */
	public float          dragDeltaX;
	public float          dragDeltaY;
	/**
	 * Vertical drag limits set in onLongPress so the dragged item stays within the four rows.
	 */
	public float          dragMinY;
	public float          dragMaxY;

	// Dimensions in pixels
	public float strokeThin        = FileNameUtils.dpToPx(1, getContext());
	public float strokeWidth       = FileNameUtils.dpToPx(2, getContext());
	/**
	 * Besides serving as padding, paddingSmall is the timeline scale: one second spans
	 * paddingSmall pixels in every time and pixel conversion below.
	 */
	public float paddingSmall      = FileNameUtils.dpToPx(4, getContext());
	public float tickHeightSmall   = FileNameUtils.dpToPx(6, getContext());
	public float tickHeightLarge   = FileNameUtils.dpToPx(12, getContext());
	public float labelOffsetX      = FileNameUtils.dpToPx(22, getContext());
	/**
	 * trackPaddingTop is also the height of the tallest ruler tick, drawn every 15 seconds.
	 */
	public float trackPaddingTop   = FileNameUtils.dpToPx(10 + 4, getContext());
	public float topMargin         = FileNameUtils.dpToPx(10 + 4, getContext());
	public float itemSpacing       = FileNameUtils.dpToPx(6, getContext());
	public float textSize          = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics());
	public float itemHeight        = tickHeightLarge; // recomputed from the measured height

	public AudioMixerSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		Context context2 = getContext();
		// decodeResource returns null when the resource cannot be decoded; onDraw checks for that
		// before drawing the volume icon.
		iconBitmap = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ic_volume_up_white_18);


		borderPaint = new Paint();
		tickPaint = new Paint();
		textPaint = new Paint();
		waveformPaint = new Paint();
		textBounds = new Rect();

		itemPaint = new Paint();
		selectedItemPaint = new Paint();
		iconPaint = new Paint();

		borderPaint.setAntiAlias(false);
		borderPaint.setStrokeWidth(strokeWidth);
		borderPaint.setColor(context.getColor(R.color.md_blue_500));

		tickPaint.setAntiAlias(false);
		tickPaint.setStrokeWidth(strokeThin);
		tickPaint.setColor(0xFFFFFFFF);

		textPaint.setTextSize(textSize);
		textPaint.setColor(0xFFFFFFFF);

		itemPaint.setColor(0xFF0000FF);

		// setAlpha comes after setColor because setColor replaces the alpha with the color's own
		// 0xFF.
		itemPaint.setAlpha(56);
		selectedItemPaint.setColor(0xFFFFFF00);
		selectedItemPaint.setAlpha(200);

		waveformPaint.setAntiAlias(false);
		waveformPaint.setColor(getResources().getColor(R.color.waveform_selected));

		// During a long press, drag movement comes from the scale detector; pans and long presses
		// come from the gesture detector.
		scaleDetector = new ScaleDetector(context, new ScaleListener());
		gestureDetector = new GestureDetector(context, new GestureListener());
	}

	public final int getCurrentFocusDuration() {
		return focusDuration;
	}

	public final void setCurrentFocusDuration(int d) {
		focusDuration = d;
	}

	public final AudioMixerItem getCurrentFocusAudioMixerItem() {
		return currentFocusItem;
	}

	public final void setCurrentFocusAudioMixerItem(AudioMixerItem e) {
		currentFocusItem = e;
	}

	public final TrackManager getMixerContainer() {
		return mixerContainer;
	}

	public final PlaybackListener getMixerPlayingListener() {
		return mixerListener;
	}

	public void setListener(PlaybackListener listener) {
		this.mixerListener = listener;
	}

	public final void setMixerPlayingListener(PlaybackListener listener) {
		this.mixerListener = listener;
	}

	public int getProgress() {
		return 0;
	}

	public void setProgress(int progress) {
	}

	/**
	 * Converts a view x to timeline ms: the view center shows focusPosition, so x is shifted by
	 * focusPosition minus half the width. E.g. width 1000, focusPosition 120, x 500 and
	 * paddingSmall 12 give 120 px, which is 10000 ms.
	 */
	public final int xToDuration(float x) {
		return MathKt.roundToInt((x + focusPosition - getMeasuredWidth() / 2f) * 1000 / paddingSmall);
	}

	/**
	 * Length conversion without the focus offset, rounded to the nearest ms; e.g. 30 px at
	 * paddingSmall 12 is 2500 ms.
	 */
	public final int pixelsToDuration(float pixel) {
		return MathKt.roundToInt((pixel * 1000) / paddingSmall);
	}

	/**
	 * Inverse of xToDuration: the focus time lands at the view center.
	 */
	public final float durationToX(int duration) {
		return (duration * paddingSmall) / 1000 + (getMeasuredWidth() / 2) - focusPosition;
	}

	public final float durationToPixels(int duration) {
		return (duration * paddingSmall) / 1000;
	}

	/**
	 * Places a new item at the focus time in the first row free there, sorts entries by start,
	 * pushes later items of that row so none overlap, then starts loading its waveform. Nothing is
	 * added when hasFreeTrack reports no room, but the view is still redrawn.
	 */
	public void addAudio(AudioTrack2 audio2) {
		int            position = focusDuration;
		AudioMixerItem newItem  = null;
		if (mixerContainer.hasFreeTrack(position)) {
			boolean row0Free = true;
			boolean row1Free = true;
			boolean row2Free = true;
			// An entry blocks its row when its span, both ends included, contains the focus time;
			// trimEnd is used as the row index.
			for (AudioMixerItem entry : mixerContainer.entries) {
				int start = entry.startOffset;
				int end   = entry.getEndTime();
				if (start > position || end < position) {
					continue;
				}
				if (entry.trimEnd == 0) {
					row0Free = false;
				} else if (entry.trimEnd == 1) {
					row1Free = false;
				} else if (entry.trimEnd == 2) {
					row2Free = false;
				}
			}
			// first free row at the focus position, row 3 when the others are taken
			int row;
			if (row0Free) {
				row = 0;
			} else if (row1Free) {
				row = 1;
			} else {
				row = row2Free ? 2 : 3;
			}
			// trackCount is incremented first, so the new item takes the next number.
			newItem = new AudioMixerItem(++mixerContainer.trackCount, audio2, position, row);
			newItem.prepare();
			mixerContainer.entries.add(newItem);
			List<AudioMixerItem> entries = mixerContainer.entries;
			if (entries.size() > 1) {
				// Sorting first lets the same-row pass below walk the items in start order.
				Collections.sort(entries, new EntryStartComparator<>());
			}
			List<AudioMixerItem> sameRow = new ArrayList<>();
			for (AudioMixerItem entry : mixerContainer.entries) {
				if (entry.trimEnd == row) {
					sameRow.add(entry);
				}
			}
			// push following items of the same row behind the previous one
			for (int index = 0; index < sameRow.size(); index++) {
				AudioMixerItem current = sameRow.get(index);
				int            next    = index + 1;
				// Cascade: each push moves the next item to the end of the previous one, which may
				// then overlap the one after it. E.g. items at 0–5000 and 3000–8000 in one row
				// move the second to start at 5000.
				if (next < sameRow.size() && sameRow.get(next).startOffset < current.getEndTime()) {
					sameRow.get(next).startOffset = current.getEndTime();
					ArrayList<AudioMixerItem> all = mixerContainer.entries;
					all.set(all.indexOf(sameRow.get(next)), sameRow.get(next));
				}
			}
			// The duration grows to the end of the new item and of any pushed items.
			int end = audio2.duration + position;
			if (end > mixerContainer.duration) {
				mixerContainer.duration = end;
			}
			mixerContainer.updateBounds();
			// The new item becomes selected, so its border is drawn.
			mixerContainer.selected = newItem;
		}
		if (newItem != null) {
			startWaveFormLoading(newItem).start();
		}
		invalidate();
	}


	/**
	 * Launches WaveFormLoadTask on the IO scope with default start, so decoding is scheduled at
	 * once and the returned Job is already active.
	 */
	public final Job startWaveFormLoading(AudioMixerItem newItem) {
		return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaveFormLoadTask(this, newItem, null));
	}

	/**
	 * Pauses playback, releases the player at index and removes the entry. It then shifts all
	 * starts so the earliest is zero, clamps the focus to the new duration, and reports the
	 * duration and onFinished to the listener. An index outside the list throws before anything
	 * but the pause has happened.
	 */
	public void removeAudioAt(int index) {
		if (mixerContainer.playing) {
			mixerContainer.pause();
		}
		mixerContainer.entries.get(index).player.release();
		mixerContainer.entries.remove(index);
		mixerContainer.selected = null;
		int minStart = Integer.MAX_VALUE;
		for (AudioMixerItem entry : mixerContainer.entries) {
			if (entry.startOffset < minStart) {
				minStart = entry.startOffset;
			}
		}
		// E.g. with minStart 2000, starts 2000 and 7000 become 0 and 5000; an empty list leaves
		// minStart at MAX_VALUE and there is nothing to shift.
		if (minStart > 0) {
			for (AudioMixerItem entry : mixerContainer.entries) {
				entry.startOffset -= minStart;
			}
		}
		mixerContainer.updateBounds();
		// Compared with the duration left by updateBounds, so the focus does not stay past the end
		// of a shortened timeline.
		if (focusDuration > getDuration()) {
			setFocusDuration(getDuration());
		}

		if (mixerListener != null) {
			mixerListener.onProgress(getDuration());
		}
		if (mixerListener != null) {
			mixerListener.onFinished();
		}
		invalidate();
	}

	/**
	 * Same steps as removeAudioAt, applied to the selected item; with no selection it still
	 * recomputes bounds, clamps the focus and notifies the listener.
	 */
	public void removeFocusedAudio() {
		AudioMixerItem selected = mixerContainer.selected;
		if (selected != null) {
			if (mixerContainer.playing) {
				mixerContainer.pause();
			}
			mixerContainer.entries.remove(selected);
			selected.player.release();
			mixerContainer.selected = null;
			int minStart = Integer.MAX_VALUE;
			for (AudioMixerItem entry : mixerContainer.entries) {
				if (entry.startOffset < minStart) {
					minStart = entry.startOffset;
				}
			}
			if (minStart > 0) {
				for (AudioMixerItem entry : mixerContainer.entries) {
					entry.startOffset -= minStart;
				}
			}
		}
		mixerContainer.updateBounds();
		if (focusDuration > getDuration()) {
			setFocusDuration(getDuration());
		}

		if (mixerListener != null) {
			mixerListener.onProgress(getDuration());
		}
		if (mixerListener != null) {
			mixerListener.onFinished();
		}
		invalidate();
	}

	/**
	 * Walks up the parent chain until getParent returns null, asking each ancestor to stop or
	 * resume intercepting touches.
	 */
	public final void requestParentsDisallowIntercept(ViewParent parent, boolean disallowIntercept) {
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(disallowIntercept);
			requestParentsDisallowIntercept(parent.getParent(), disallowIntercept);
		}
	}

	/**
	 * Handles ACTION_DOWN and ACTION_UP here and passes every event on to the scale and gesture
	 * detectors, which drive pans, long presses and drags in between. UP is handled before the
	 * detectors see it, so touchMode is already back to -1 by then. A disabled view handles
	 * nothing and returns false.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		performClick();

		boolean ret = false;
		if (isEnabled()) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				touchDownTime = System.currentTimeMillis();
				touchDownX = ev.getX();
				touchDownY = ev.getY();

				// Hit-test: rows start below topMargin, trackPaddingTop and one itemSpacing, and
				// each row spans itemSpacing plus itemHeight.
				int duration = xToDuration(touchDownX);
				currentFocusItem = getMixerContainer().findEntryAt(topMargin + trackPaddingTop + itemSpacing,
						itemSpacing + itemHeight, touchDownY, duration);


				if (currentFocusItem != null) {
					touchMode = 1;
				} else {
					touchMode = 0;
				}

				// Keeps ancestors such as scroll containers from taking over the gesture; released
				// again on UP.
				requestParentsDisallowIntercept(this.getParent(), true);
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				// A pan that starts on an item (mode 1, not a tap) moves the focus as in mode 0.
				if (touchMode == 0 || (touchMode == 1 && System.currentTimeMillis() - touchDownTime >= 150)) {
					if (mixerListener != null) {
						// Reports the final focus time after a pan.
						mixerListener.onPositionChanged(focusDuration, true);
					}
				} else if (touchMode == 2) {
					AudioMixerItem item = currentFocusItem;
					if (item != null) {
						// E.g. with a row pitch of 60 px, a dragDeltaY of 95 rounds to 2 rows
						// down; dragDeltaX is converted to ms like any length.
						int dragYChange = MathKt.roundToInt(dragDeltaY / (itemSpacing + itemHeight));
						int dragXChange = pixelsToDuration(dragDeltaX);
						int newRow      = item.trimEnd + dragYChange;
						int newStart    = item.startOffset + dragXChange;
						boolean canMove = true;
						for (AudioMixerItem other : mixerContainer.entries) {
							if (Objects.equals(other, item) || other.trimEnd != newRow) {
								continue;
							}
							int newEnd = item.audio.duration + newStart;
							boolean overlaps;
							// Overlap with another item in the target row: the other item starts
							// at or before the new start and ends after it, or it starts inside
							// the moved item's new span, which is based on the item's audio
							// duration.
							if (other.startOffset <= newStart && other.getEndTime() > newStart) {
								overlaps = true;
							} else {
								overlaps = other.startOffset > newStart && other.startOffset < newEnd;
							}
							if (overlaps) {
								canMove = false;
								break;
							}
						}
						// A blocked drop leaves the item where it was; the offset normalising
						// below still runs.
						if (canMove) {
							item.startOffset += dragXChange;
							item.trimEnd += dragYChange;
						}
						// keep the earliest item at offset 0
						int itemStart = item.startOffset;
						int shift;
						// E.g. an item dropped at -1500 ms moves every item 1500 ms later;
						// otherwise the earliest start is pulled back to zero.
						if (itemStart < 0) {
							shift = 0 - itemStart;
							for (AudioMixerItem entry : mixerContainer.entries) {
								entry.startOffset += shift;
							}
						} else {
							int minStart = Integer.MAX_VALUE;
							for (AudioMixerItem entry : mixerContainer.entries) {
								if (minStart > entry.startOffset) {
									minStart = entry.startOffset;
								}
							}
							if (minStart > 0) {
								shift = -minStart;
								for (AudioMixerItem entry : mixerContainer.entries) {
									entry.startOffset += shift;
								}
							} else {
								shift = 0;
							}
						}
						mixerContainer.updateBounds();
						// The focus moves by the same shift so it stays over the same audio,
						// clamped at zero.
						int newFocus = focusDuration + shift;
						if (newFocus > 0) {
							setFocusDuration(newFocus);
						} else {
							setFocusDuration(0);
						}
						// Restarting at the focus makes the players follow the new offsets.
						if (getMixerContainer().playing) {
							getMixerContainer().pause();
							getMixerContainer().play(focusDuration);
						}
						if (mixerListener != null) {
							mixerListener.onProgress(getDuration());
						}

					}
				} else {
					// A release under 150 ms in item mode is a tap: tapping the selected item
					// deselects it, and tapping another item selects it.
					if (System.currentTimeMillis() - touchDownTime < 150) {
						if (Objects.equals(getMixerContainer().selected, currentFocusItem)) {
							getMixerContainer().selected = null;
						} else {
							getMixerContainer().selected = currentFocusItem;
							currentFocusItem = null;
						}
					}
				}
				// Drag state is cleared on every UP so the next gesture starts fresh.
				dragDeltaX = 0f;
				dragDeltaY = 0f;
				touchMode = -1;
				requestParentsDisallowIntercept(this.getParent(), false);
			}
			if (scaleDetector != null) {
				scaleDetector.onTouchEvent(ev);
			}
			if (gestureDetector != null) {
				gestureDetector.onTouchEvent(ev);
			}
			invalidate();
			ret = true;
		}
		return ret;
	}

	public int getDuration() {
		return mixerContainer.duration;
	}


	/**
	 * While the container plays, steps the focus 100 ms forward, reports it to the listener and
	 * starts any item whose span the focus has entered. Returns true only when the focus passes
	 * the duration, after resetting it to zero and pausing; otherwise it returns false, including
	 * when not playing.
	 */
	public boolean advancePlayback() {
		if (mixerContainer.playing) {
			focusDuration += 100;
			if (focusDuration > mixerContainer.duration) {
				setFocusDuration(0);
				getMixerContainer().pause();
				invalidate();


				return true;
			} else {

				if (mixerListener != null) {
					mixerListener.onPositionChanged(focusDuration, false);
				}
				// Keeps focusPosition in step so the timeline scrolls under the center line.
				focusPosition = durationToPixels(focusDuration);

				boolean playingItems = false;
				for (AudioMixerItem item : mixerContainer.entries) {
					boolean startedNow;
					// An item is started once, and isReady marks it. The player seeks to the
					// focus's offset inside the item, e.g. focus 6000 on an item starting at 4500
					// seeks to 1500.
					if (!item.isReady && focusDuration >= item.startOffset && focusDuration < item.getEndTime() && !item.isPlaying()) {
						item.isReady = true;
						if (!item.isPlaying()) {
							item.player.seekTo(focusDuration - item.startOffset);
							item.player.start();
						}
						startedNow = true;
					} else {
						// An item already playing when the focus enters it is only marked, not
						// restarted.
						if (!item.isReady && focusDuration >= item.startOffset && focusDuration < item.getEndTime()) {
							item.isReady = true;
						}
						startedNow = false;
					}
					if (startedNow) {
						playingItems = true;
					}
				}
				if (!mixerContainer.playing && playingItems) {
					mixerContainer.playing = true;
				}
				invalidate();
			}
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Same row height as onMeasure, computed from the last measured height.
		itemHeight = ((getMeasuredHeight() - topMargin - trackPaddingTop - (5 * itemSpacing)) / 4);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Four rows share the height left after the top margins and five itemSpacing gaps; e.g.
		// height 400 px with topMargin and trackPaddingTop at 42 px and itemSpacing at 18 px gives
		// (400 - 84 - 90) / 4 = 56.5 px.
		itemHeight = ((getMeasuredHeight() - topMargin - trackPaddingTop - (5 * itemSpacing)) / 4);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Draws the ruler, then each item clipped to the visible time window, then the center focus
	 * line on top. The window is the view width in ms, centered on focusDuration.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// E.g. focus 20000 ms, width 1200 px and paddingSmall 12 give a window from 20000 - 50000
		// = -30000 to 70000 ms.
		int startDuration   = focusDuration - pixelsToDuration(getMeasuredWidth() / 2f);
		int visibleDuration = pixelsToDuration(getMeasuredWidth());
		int endDuration     = startDuration + visibleDuration;
		int firstSecond     = startDuration / 1000;
		int visibleSeconds  = visibleDuration / 1000;

		// time ruler
		for (int step = 0; step < visibleSeconds; step++) {
			int second = firstSecond + step;
			// Seconds before timeline zero get no tick.
			if (second >= 0) {
				float tickX      = durationToX(second * 1000);
				// Tall tick every 15 s, medium tick every 5 s, short tick otherwise.
				float tickHeight = second % 5 == 0 ? second % 15 == 0 ? trackPaddingTop : tickHeightLarge : tickHeightSmall;
				canvas.drawLine(tickX, topMargin, tickX, topMargin + tickHeight, tickPaint);
				if (second % 15 == 0) {
					int    seconds = second % 60;
					// Labels read minutes:seconds, e.g. second 75 gives 1:15, and each label is
					// centered on its tick using its measured bounds.
					String label   = String.format("%d:%02d", second / 60, seconds);
					textPaint.getTextBounds(label, 0, label.length(), textBounds);
					canvas.drawText(label, tickX - textBounds.width() / 2f - textBounds.left, tickHeightLarge, textPaint);
				}
			}
		}

		for (AudioMixerItem item : mixerContainer.entries) {
			String message = "DrawOneWave: " + item.audio.name;
			Timber.d(message, new Object[0]);
			int itemStart = item.startOffset;
			int itemEnd   = item.getEndTime();
			// While dragging, the selected item is drawn shifted by the uncommitted drag; the
			// model changes only on release.
			if (touchMode == 2 && Objects.equals(mixerContainer.selected, item)) {
				itemStart += pixelsToDuration(dragDeltaX);
				itemEnd += pixelsToDuration(dragDeltaX);
			}
			int visibleStart = Math.max(startDuration, itemStart);
			int visibleEnd   = Math.min(endDuration, itemEnd);
			if (visibleEnd > visibleStart) {
				// Row top comes from trimEnd, and row 0 sits below the ruler area.
				float top = (itemSpacing + itemHeight) * item.trimEnd + (topMargin + trackPaddingTop + itemSpacing);
				if (touchMode == 2 && Objects.equals(mixerContainer.selected, item)) {
					top += dragDeltaY;
				}
				float centerY       = itemHeight / 2 + top;
				float bottom        = top + itemHeight;
				float itemWidth     = durationToPixels(item.audio.duration);
				int   itemStartX    = (int) durationToX(itemStart);
				int   visibleStartX = (int) durationToX(visibleStart);
				int   visibleEndX   = (int) durationToX(visibleEnd);
				if (Objects.equals(mixerContainer.selected, item) && touchMode == 2) {
					canvas.drawRect(visibleStartX, top, visibleEndX, bottom, selectedItemPaint);
				} else {
					canvas.drawRect(visibleStartX, top, visibleEndX, bottom, itemPaint);
				}
				double[] samples = item.samples;
				if (samples != null && visibleStartX <= visibleEndX) {
					// One vertical line per pixel column, both ends included. The sample index
					// scales the column's distance from the item start, e.g. 800 samples over a
					// 400 px item put column 100 at sample 200, and the index is clamped into the
					// array.
					int px = visibleStartX;
					while (true) {
						int index = (int) ((px - itemStartX) * samples.length / itemWidth);
						if (index < 0) {
							index = 0;
						}
						if (index >= samples.length) {
							index = samples.length - 1;
						}
						// computeWaveform produces values in 0..1, so a value of 1 fills the whole
						// row height.
						float halfHeight = (float) (samples[index] * itemHeight / 2);
						float lineX      = px;
						canvas.drawLine(lineX, centerY - halfHeight, lineX, centerY + halfHeight, waveformPaint);
						if (px == visibleEndX) {
							break;
						}
						px++;
					}
				}
				if (Objects.equals(mixerContainer.selected, item)) {
					float left  = visibleStartX;
					float right = visibleEndX;
					canvas.drawLine(left, top, right, top, borderPaint);
					canvas.drawLine(left, bottom, right, bottom, borderPaint);
					// Side borders are drawn only where the item's real edge is on screen, so a
					// clipped item shows open ends.
					if (visibleStart == itemStart) {
						canvas.drawLine(left, top, left, bottom, borderPaint);
					}
					if (visibleEnd == itemEnd) {
						canvas.drawLine(right, top, right, bottom, borderPaint);
					}
				}
				canvas.drawLine(getX(), topMargin, getX(), getHeight() + topMargin, tickPaint);
				String title = item.audio.name;
				textPaint.getTextBounds(title, 0, title.length(), textBounds);
				// Titles wider than the item are cut in proportion, e.g. a 200 px, 20-character
				// title on a 100 px item keeps 10 characters.
				if (itemWidth < textBounds.width()) {
					title = title.substring(0, (int) (itemWidth * title.length() / textBounds.width()));
				}
				float textX = itemStartX;
				canvas.drawText(title, textX + paddingSmall, bottom - paddingSmall, textPaint);
				String volumeText = FileNameUtils.formatVolume(item.volume);
				textPaint.getTextBounds(volumeText, 0, volumeText.length(), textBounds);
				// The volume icon and its text sit at the item's top-left, placed with bounds
				// measured for the volume text.
				if (iconBitmap != null) {
					canvas.drawBitmap(iconBitmap, paddingSmall + textX, top, iconPaint);
				}
				canvas.drawText(volumeText, textX + labelOffsetX, textBounds.height() + top + paddingSmall, textPaint);
			}
		}
		// Drawn last so the focus line lies over everything else.
		canvas.drawLine(getMeasuredWidth() / 2f, 0f, getMeasuredWidth() / 2f, getMeasuredHeight(), borderPaint);
	}

	/**
	 * Sets the focus time and the matching pixel offset together.
	 */
	private void setFocusDuration(int duration) {
		focusDuration = duration;
		focusPosition = durationToPixels(focusDuration);
	}

	/**
	 * Only in drag mode, adds each detector delta to the drag offsets and clamps the vertical part
	 * to the limits set in onLongPress.
	 */
	public final class ScaleListener extends ScaleDetector.ScaleDetectorListener {
		@Override
		public boolean onScale(ScaleDetector detector) {
			PointF delta = detector.delta;
			if (touchMode == 2) { // an item is dragged after a long press
				dragDeltaX += delta.x;
				dragDeltaY += delta.y;
				if (dragDeltaY < dragMinY) {
					dragDeltaY = dragMinY;
				}
				if (dragDeltaY > dragMaxY) {
					dragDeltaY = dragMaxY;
				}
			}
			return true;
		}
	}

	/**
	 * Turns long presses into item drags and pans into focus moves.
	 */
	public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
		/**
		 * Looks up the item under the down point; if there is one, it becomes selected and
		 * dragged, with vertical limits that keep it between row 0 and row 3. E.g. at a 60 px row
		 * pitch, an item in row 1 gets dragMinY -60 and dragMaxY 120, so it can move one row up or
		 * two rows down.
		 */
		@Override
		public void onLongPress(MotionEvent e) {
			super.onLongPress(e);
			int    duration = xToDuration(touchDownX);
			float  top      = topMargin + trackPaddingTop + itemSpacing;
			float  bottom   = top + (4 * (itemSpacing + itemHeight));
			setCurrentFocusAudioMixerItem(getMixerContainer().findEntryAt(top,
					itemSpacing + itemHeight, touchDownY, duration));
			AudioMixerItem item = getCurrentFocusAudioMixerItem();
			if (item != null) {
				touchMode = 2;
				getMixerContainer().selected = getCurrentFocusAudioMixerItem();
				float itemTop = top + (item.trimEnd * (itemSpacing + itemHeight));
				dragMinY = top - itemTop;
				dragMaxY = bottom - ((itemSpacing + itemHeight) + itemTop);
			}
			invalidate();

		}

		/**
		 * In timeline or item-touched mode, a pan moves the focus by the scroll distance, which
		 * GestureDetector reports as previous minus current x, so moving the finger left moves the
		 * focus later. The focus is clamped from 0 to the container duration; in drag mode
		 * ScaleListener handles movement instead.
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

			if (touchMode == 0 || touchMode == 1) {
				focusPosition += (distanceX);
				if (focusPosition < 0) {
					focusPosition = 0f;
				}
				setCurrentFocusDuration(pixelsToDuration(focusPosition));
				if (getCurrentFocusDuration() > 0 + getMixerContainer().duration) {
					setFocusDuration(0 + getMixerContainer().duration);
				}
			}

			Log.d("devtagtest", "onScroll distanceX" + distanceX + "distanceY" + distanceY);
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		/**
		 * Only logs; the default handling returns false.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			Log.d("devtagtest", "onFling velocityX" + velocityX + "distanceY" + velocityY);
			return super.onFling(e1, e2, velocityX, velocityY);
		}
	}


	/**
	 * Prepares each given item and adds it; an item whose prepare throws is logged and left out.
	 * The first entry is selected, and one WaveFormLoader is launched on the IO scope over the
	 * whole entries list.
	 */
	public void initFromAudioMixerItems(ArrayList<AudioMixerItem> audioMixerItems) {
		Log.d("devtagmix", "initFromAudioMixerItems" + audioMixerItems.size());
		Log.d("devtagmix", " c initFromAudioMixerItems" + audioMixerItems.size());
		for (AudioMixerItem item : audioMixerItems) {
			try {
				item.prepare();
				mixerContainer.entries.add(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mixerContainer.updateBounds();
		if (!mixerContainer.entries.isEmpty()) {
			mixerContainer.selected = mixerContainer.entries.get(0);
		}
		ArrayList<AudioMixerItem> items = mixerContainer.entries;
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				new WaveFormLoader(this, items, null));
	}


	/**
	 * Adds an item built with the two-argument constructor and sets the duration to its audio's
	 * length. It then selects the first entry, which is the new item when the list was empty, and
	 * starts that entry's waveform loading.
	 */
	public void addFirstAudio(AudioTrack2 audio2) {
		AudioMixerItem item = new AudioMixerItem(++mixerContainer.trackCount, audio2);
		item.prepare();
		mixerContainer.entries.add(item);
		mixerContainer.duration = audio2.duration;
		AudioMixerItem selected = mixerContainer.entries.get(0);
		mixerContainer.selected = selected;
		if (selected != null) {
			startWaveFormLoading(selected);
		}

	}


	/**
	 * Turns the SoundFile's per-frame gains into display heights in 0..1 stored in item.samples.
	 * The steps are 3-point smoothing, scaling to 0..255, cutting the quietest and loudest few
	 * percent by histogram, squaring, upsampling short files and a final smoothing pass. A null
	 * SoundFile leaves samples unchanged, and fewer than three frames give a three-element array
	 * of zeros.
	 */
	public static void computeWaveform(AudioMixerSeekBar bar, AudioMixerItem item, SoundFile sf) {
		Objects.requireNonNull(bar);

		if (sf != null) {
			int       max        = 0;
			int       numFrames  = sf.getNumFrames();
			int[]     frameGains = sf.getFrameGains();
			Log.d("devtag", "frameGains" + frameGains.length);
			double[] smoothedGains = new double[numFrames];

			if (numFrames < 3) {
				item.samples = new double[3];
			} else {
				// Edge frames average two neighbours and inner frames average three, e.g. gains
				// 10, 20, 30 give 20 in the middle.
				smoothedGains[0] = (double) (
						(frameGains[0] / 2.0) +
								(frameGains[1] / 2.0));
				for (int i = 1; i < numFrames - 1; i++) {
					smoothedGains[i] = (double) (
							(frameGains[i - 1] / 3.0) +
									(frameGains[i] / 3.0) +
									(frameGains[i + 1] / 3.0));
				}
				smoothedGains[numFrames - 1] = (double) (
						(frameGains[numFrames - 2] / 2.0) +
								(frameGains[numFrames - 1] / 2.0));
				// Starting at 1.0 keeps the maximum at least 1.
				double maxGain = 1.0;
				for (int i = 0; i < numFrames; i++) {
					if (smoothedGains[i] > maxGain) {
						maxGain = smoothedGains[i];
					}
				}


				double scaleFactor = 1.0;
				// Only gains above 255 are scaled down, so the 256 histogram bins cover every
				// frame.
				if (maxGain > 255.0) {
					scaleFactor = 255 / maxGain;
				}


				int[] gainHist = new int[256];
				for (int i = 0; i < numFrames; i++) {
					int smoothedGain = (int) (smoothedGains[i] * scaleFactor);
					if (smoothedGain < 0)
						smoothedGain = 0;
					if (smoothedGain > 255)
						smoothedGain = 255;

					if (smoothedGain > max)
						max = smoothedGain;

					gainHist[smoothedGain]++;
				}


				double minGain = 0;
				int    sum     = 0;
				// minGain rises until about 1/20 of the frames have been counted from the bottom;
				// e.g. 1000 frames stop once 50 are counted.
				while (minGain < 255 && sum < numFrames / 20) {
					sum += gainHist[(int) minGain];
					minGain++;
				}

				double maxGaini = max;

				sum = 0;
				// maxGaini falls from the loudest level until 1/45 of the frames are counted, 22
				// for 1000 frames, and never goes below 2.
				while (maxGaini > 2 &&
						sum < numFrames / 45) {
					sum += gainHist[(int) maxGaini];
					maxGaini--;
				}


				double[] heights = new double[numFrames];

				double range = maxGaini - minGain;

				for (int i = 0; i < numFrames; i++) {
					// Maps the range between the two cut levels to 0..1 and squares it, so quiet
					// parts shrink: 0.5 becomes 0.25.
					double value = (scaleFactor * smoothedGains[i] - minGain) / range;
					if (value < 0.0)
						value = 0.0;
					if (value > 1.0)
						value = 1.0;
					heights[i] = value * value;
				}

				double[] plotGains = heights;
				// Short files are upsampled in linear steps. Under 200 frames each frame gets four
				// values, e.g. neighbours 0.2 and 0.6 give 0.3, 0.4, 0.5, 0.6; under 400 frames
				// each frame gets two.
				if (numFrames < 200) {

					double scaledHeights[] = new double[numFrames * 4];

					scaledHeights[0] = 0.25 * plotGains[0];
					scaledHeights[1] = 0.5 * plotGains[0];
					scaledHeights[2] = 0.75 * plotGains[0];
					scaledHeights[3] = plotGains[0];
					for (int i = 1; i < numFrames; i++) {
						scaledHeights[4 * i] = 0.25 * (plotGains[i - 1] * 3 + plotGains[i]);
						scaledHeights[4 * i + 1] = 0.5 * (plotGains[i - 1] + plotGains[i]);
						scaledHeights[4 * i + 2] = 0.25 * (plotGains[i - 1] + plotGains[i] * 3);
						scaledHeights[4 * i + 3] = plotGains[i];
					}
					plotGains = scaledHeights;
				} else if (numFrames < 400) {
					double scaledHeights[] = new double[numFrames * 2];

					scaledHeights[0] = 0.5 * plotGains[0];
					scaledHeights[1] = 1 * plotGains[0];
					for (int i = 1; i < numFrames; i++) {
						scaledHeights[2 * i] = (plotGains[i - 1] + plotGains[i]) * 0.5;
						scaledHeights[2 * i + 1] = plotGains[i];
					}
					plotGains = scaledHeights;
				}

				// smoothed in place, each value uses the already smoothed previous one
				int length = plotGains.length;
				// Needs at least two values, which the three-frame minimum ensures.
				plotGains[0] = plotGains[0] / 2.0 + plotGains[1] / 2.0;
				for (int i = 1; i < length - 1; i++) {
					plotGains[i] = plotGains[i - 1] / 3.0 +
							plotGains[i] / 3.0 +
							plotGains[i + 1] / 3.0;
				}
				plotGains[length - 1] = plotGains[length - 2] / 2.0 + plotGains[length - 1] / 2.0;

				// The redraw launched by WaveFormLoadTask makes onDraw pick up these samples.
				item.samples = plotGains;
			}
		}
	}
}
