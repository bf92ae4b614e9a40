/*
 * Marks read-only lists as random-access, passing false to the base constructor.
 */
package app.settings;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends ImmutableListBase implements ListContract, RandomAccess
{
	protected AbstractRandomList()
	{
		super( false );
	}
}
