/*
 * Holds mutable path point fields. The hash mixes text, label, length, index, tag, weight bits and
 * flags with factor 31, so text and label must be non-null.
 */
package app.settings;

import android.graphics.PointF;

public final class PathPoint {
	public float length;
	public float radius;
	public int count;
	public int index;
	public int flags;
	public float weight;
	public PointF startPoint;
	public PointF endPoint;
	public boolean closed;
	public float angle;
	public String label;
	public int tag;
	public String text;

	@Override
	public final int hashCode() {
		return (((((int) (((this.text.hashCode() * 31 + this.label.hashCode()) * 31) + this.length)) * 31 + this.index) * 31 + this.tag) * 31 + (int) (((long) Float.floatToRawIntBits(this.weight)) ^ (((long) Float.floatToRawIntBits(this.weight)) >>> 32))) * 31 + this.flags;
	}
}
