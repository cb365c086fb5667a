/*
 * Checks that an iOS 5 database of received messages is grouped per number, counted and ordered
 * newest first. +15550002, at 3000, comes above +15550001, whose two rows give (2).
 */
package ca.fenrinix.iSMSFree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class StartTest extends AppTestBase
{
	@Test
	public void launcherShowsTheConversationsOfAnIos5Database()
	{
		ios5("sms.db",
				row("+15550001", 1000, "hi", 2),
				row("+15550002", 3000, "newer", 2),
				row("+15550001", 2000, "again", 2)).close();

		ConversationListActivity act = startList();

		assertEquals(Arrays.asList("+15550002| (1)", "+15550001| (2)"), rows(listOf(act)));
	}
}
