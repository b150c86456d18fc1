/*
 * Draws a full-screen black rectangle that fades in over one second and out over a tenth of a
 * second, then detaches itself. One constructor also sets a child scene on a given scene once the
 * fade ends. Each run begins with showAnimation, which restarts the same modifier.
 */
package draderio.glow.hockey.online.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

public class AnimatedRectangle extends Rectangle
{
	private SequenceEntityModifier modifier;
	public AnimatedRectangle(VertexBufferObjectManager vbo, final Scene childscene,final Scene mainscene) 
	{
		// 800 by 480 centred at 400, 240 covers the base view size; showAnimation moves it to the
		// camera centre anyway.
		super(400, 240, 800, 480, vbo);
		setColor(Color.BLACK);
		IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener() 
		{
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
			{
				detachSelf();
				// The child scene appears only after the whole 1.1 second sequence has ended and
				// the rectangle is detached.
				mainscene.setChildScene(childscene);
			}
		};
		// AlphaModifier takes duration, start alpha and end alpha: 1 s from 0 to 1, then 0.1 s
		// from 1 to 0.
		modifier = new SequenceEntityModifier(listener, new AlphaModifier(1, 0, 1), new AlphaModifier(0.1f, 1, 0));
	}
	
	
	
	public AnimatedRectangle(VertexBufferObjectManager vbom) 
	{
		super(400, 240, 800, 480, vbom);
		setColor(Color.BLACK);
		IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener()
		{
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				detachSelf();
			}
		};
		modifier = new SequenceEntityModifier(listener, new AlphaModifier(1, 0, 1), new AlphaModifier(0.1f, 1, 0));

	}
	
	
	public void showAnimation(Camera camera, Scene scene)
	{
		// Reset rewinds the finished sequence so the same rectangle can be shown again; without it
		// a second call would register an already finished modifier.
		modifier.reset();
		// Centring on the camera keeps the cover on screen even when the camera has moved away
		// from 400, 240.
		setPosition(camera.getCenterX(), camera.getCenterY());
		registerEntityModifier(modifier);
		scene.attachChild(this);
	}
}
