/*
 * Animatable float property that writes a value to one View attribute chosen by propertyId,
 * passing it through convert first.
 */
package app.settings;

import android.view.View;

public final class ViewFloatProperty extends FloatProperty {
	public final int propertyId;

	public ViewFloatProperty(int propertyId) {
		this.propertyId = propertyId;
	}

	@Override
	public final void setValue(View object, float value) {
		// Ids 0 to 10 map in order to alpha, elevation, pivotX, pivotY, rotation, rotationX,
		// rotationY, scaleX, scaleY, translationX and translationY, so id 7 sets scaleX.
		switch (propertyId) {
			case 0:
				object.setAlpha(convert(value));
				return;
			case 1:
				object.setElevation(convert(value));
				return;
			case 2:
				object.setPivotX(convert(value));
				return;
			case 3:
				object.setPivotY(convert(value));
				return;
			case 4:
				object.setRotation(convert(value));
				return;
			case 5:
				object.setRotationX(convert(value));
				return;
			case 6:
				object.setRotationY(convert(value));
				return;
			case 7:
				object.setScaleX(convert(value));
				return;
			case 8:
				object.setScaleY(convert(value));
				return;
			case 9:
				object.setTranslationX(convert(value));
				return;
			case 10:
				object.setTranslationY(convert(value));
				return;
			// Any other id, including a negative one or one above 10, sets translationZ.
			default:
				object.setTranslationZ(convert(value));
		}

	}
}
