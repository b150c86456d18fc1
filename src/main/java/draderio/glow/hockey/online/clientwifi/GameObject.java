/*
 * Pairs a scene entity with a flag marking whether its position is sent or received.
 */
package draderio.glow.hockey.online.clientwifi;

import org.andengine.entity.IEntity;

public class GameObject {

	public IEntity entity;
	public boolean sending;

	public GameObject(IEntity _entity, boolean sendOrReceive) {
		entity = _entity;
		sending = sendOrReceive;
	}
}
