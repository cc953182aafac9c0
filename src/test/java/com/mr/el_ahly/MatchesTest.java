/*
 * Checks the matches list and what opens from it: the row fields and the live or ended markers,
 * the match details with goals and events, a refresh that replaces rather than appends, a refresh
 * that picks up a changed answer, and the line-up screen. matchesList and openDetails are the
 * shared entry points, also used by LoaderErrorsTest, and both wait on the adapter rather than on
 * a fixed delay.
 */
package com.mr.el_ahly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mr.el_ahly.fragments.LineeUpFragment;
import com.mr.el_ahly.fragments.MatchDeatilsFragment;
import com.mr.el_ahly.fragments.MatchesListFragment;
import com.mr.el_ahly.utilites.WebService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MatchesTest extends AppHarness {

	/**
	 * Waits for more than one row, since until the first page arrives the loading footer is the
	 * list's only row.
	 */
	static ListView matchesList(RootScreenActivity root) throws Exception {
		final ListView list = (ListView) root.findViewById(R.id.matchisListView);
		waitUntil(() -> list.getAdapter().getCount() > 1);
		return list;
	}

	/** Opens the match at that row of the matches list and waits for its details. */
	static RootScreenActivity openDetails(int row) throws Exception {
		RootScreenActivity root = openFromHome(R.id.button_Matches);
		tap(matchesList(root), row);
		final ListView events = (ListView) root.findViewById(R.id.live_match_list);
		// Waits for the event rows and for every request to finish, so later checks on
		// pendingRequests start from zero.
		waitUntil(() -> events.getAdapter().getCount() > 0 && pendingRequests() == 0);
		return root;
	}

	@Test
	public void listShowsTeamsScoresDateSeasonAndAds() throws Exception {
		RootScreenActivity root = openFromHome(R.id.button_Matches);
		ListView list = matchesList(root);
		// Six matches with an ad row at position 5, then the footer.
		assertEquals(8, list.getAdapter().getCount());
		// Row 0 is a live match, so its status text is hidden and the status image shown; row 1,
		// an ended match, is the other way round.
		View live = row(list, 0);
		assertEquals("Home 7", text(live, R.id.home_name));
		assertEquals("Visitor 7", text(live, R.id.visitor_name));
		assertEquals("3", text(live, R.id.match_result_firstteam));
		assertEquals("1", text(live, R.id.match_result_secondteam));
		assertEquals("26/12/08 19:30", text(live, R.id.match_date));
		assertEquals("League 2026", text(live, R.id.match_ArRoundName));
		assertEquals(View.GONE, live.findViewById(R.id.match_status).getVisibility());
		assertEquals(View.VISIBLE, live.findViewById(R.id.match_status_image).getVisibility());
		View ended = row(list, 1);
		assertEquals(View.VISIBLE, ended.findViewById(R.id.match_status).getVisibility());
		assertEquals(View.GONE, ended.findViewById(R.id.match_status_image).getVisibility());
		// Position 5 holds the ad view, not a match row.
		assertTrue(row(list, 5) instanceof AdView);
	}

	@Test
	public void detailsShowScoreGoalsAndEventsAndRefreshDoesNotDouble() throws Exception {
		RootScreenActivity root = openDetails(0);
		assertTrue(section(root) instanceof MatchDeatilsFragment);
		View screen = section(root).getView();
		assertEquals("3", text(screen, R.id.match_result_firstteam_details));
		assertEquals("1", text(screen, R.id.match_result_secondteam_details));
		assertEquals("Home 7", text(screen, R.id.first_team_name_details));
		assertEquals("Visitor 7", text(screen, R.id.second_team_name_details));
		assertEquals("Cairo Stadium", text(screen, R.id.stadium_name));
		assertEquals("League 2026", text(screen, R.id.cup_name));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.match_status_image_details).getVisibility());

		ListView goals = (ListView) screen.findViewById(R.id.goals_match_list);
		// Goals pair up by row, home scorer on the left and visitor scorer on the right; the
		// second row has no visitor scorer, so that side is empty.
		assertEquals(2, goals.getAdapter().getCount());
		assertEquals("Scorer A", text(row(goals, 0), R.id.home_goal_name));
		assertEquals("Scorer B", text(row(goals, 0), R.id.visitore_goal_name));
		assertEquals("Scorer C", text(row(goals, 1), R.id.home_goal_name));
		assertEquals("", text(row(goals, 1), R.id.visitore_goal_name));
		// The list reuses row 0's view for row 1: the visitor side is cleared.
		assertEquals("", text(goals.getAdapter().getView(1, row(goals, 0), goals), R.id.visitore_goal_name));

		ListView events = (ListView) screen.findViewById(R.id.live_match_list);
		assertEquals(2, events.getAdapter().getCount());
		assertEquals("12", text(row(events, 0), R.id.mintues_text));
		// Event rows are coloured per event: the first shows in red, the second in black.
		assertEquals(Color.RED, ((TextView) row(events, 0).findViewById(R.id.event_name)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) row(events, 1).findViewById(R.id.event_name)).getCurrentTextColor());

		// Refresh sends exactly one request, and after it the event and goal counts stay at 2, so
		// new rows replace the old ones instead of being added to them.
		screen.findViewById(R.id.refresh_button).performClick();
		assertEquals(1, pendingRequests());
		waitUntil(() -> pendingRequests() == 0);
		assertEquals(2, events.getAdapter().getCount());
		assertEquals(2, goals.getAdapter().getCount());

		root.onBackPressed();
		assertTrue(section(root) instanceof MatchesListFragment);
	}

	@Test
	public void detailsWithoutEventsShowTheNoDataRowAndAGoalScoredLaterShowsOnRefresh() throws Exception {
		// The match in row 1 has no events, so the events list holds a single no-data row and the
		// goals section is hidden.
		RootScreenActivity root = openDetails(1);
		View screen = section(root).getView();
		ListView events = (ListView) screen.findViewById(R.id.live_match_list);
		assertEquals(1, events.getAdapter().getCount());
		assertEquals("\u0644\u0627 \u064a\u0648\u062c\u062f \u0628\u064a\u0627\u0646\u0627\u062a",
				text(row(events, 0), R.id.event_description));
		assertEquals(View.GONE, screen.findViewById(R.id.goals_match_layout).getVisibility());

		// Builds a later/ copy of this match's fixture, matches/8.json, with one goal for team 2
		// added, then points BASE_URL at it so the refresh fetches the changed match.
		File later = new File(folder, "later/matches");
		later.mkdirs();
		String match = new String(Files.readAllBytes(new File(folder, "matches/8.json").toPath()), "UTF-8");
		Files.write(new File(later, "8.json").toPath(), match.replace("\"Goals\": []",
				"\"Goals\": [{\"ArPlayerName\": \"Scorer D\", \"MinuteScored\": \"90\", \"TeamID\": \"2\"}]").getBytes("UTF-8"));
		WebService.BASE_URL = base + "later/";
		screen.findViewById(R.id.refresh_button).performClick();
		waitUntil(() -> pendingRequests() == 0);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.goals_match_layout).getVisibility());
		ListView goals = (ListView) screen.findViewById(R.id.goals_match_list);
		// TeamID 2 puts the goal on the visitor side, and the goals section shows again.
		assertEquals("Scorer D", text(row(goals, 0), R.id.visitore_goal_name));
	}

	@Test
	public void lineUpButtonDoesNothingWhenTheMatchFailedToLoad() throws Exception {
		RootScreenActivity root = openFromHome(R.id.button_Matches);
		ListView list = matchesList(root);
		// Only the details request fails here; the list was already loaded from the normal server.
		WebService.BASE_URL = base + "missing/";
		tap(list, 0);
		waitUntil(() -> pendingRequests() == 0);
		section(root).getView().findViewById(R.id.lineup_btn).performClick();
		// Lets any posted work run, so a late switch to the line-up would show before the check.
		idle();
		assertTrue(section(root) instanceof MatchDeatilsFragment);
	}

	@Test
	public void lineUpListsStartersWithTheirMarkers() throws Exception {
		RootScreenActivity root = openDetails(0);
		section(root).getView().findViewById(R.id.lineup_btn).performClick();
		assertTrue(section(root) instanceof LineeUpFragment);
		View screen = section(root).getView();
		assertEquals("Line-up", text(root.findViewById(R.id.top_bar_container), R.id.ScreenTitleName));
		ListView home = (ListView) screen.findViewById(R.id.home_linup_list);
		ListView visitor = (ListView) screen.findViewById(R.id.visitor_linup_list);
		// Home has two starters and visitor one, as in the fixture.
		assertEquals(2, home.getAdapter().getCount());
		assertEquals(1, visitor.getAdapter().getCount());
		// Each row: name, then goal, yellow card and out markers.
		assertMarkers(row(home, 0), "Player Ten", View.VISIBLE, View.GONE, View.GONE);
		assertMarkers(row(home, 1), "Player Eleven", View.GONE, View.VISIBLE, View.VISIBLE);
		assertMarkers(row(visitor, 0), "Player Twenty", View.VISIBLE, View.GONE, View.GONE);

		// Back from the line-up returns to the match details, not to the list.
		root.onBackPressed();
		assertTrue(section(root) instanceof MatchDeatilsFragment);
	}

	/**
	 * Visibilities are compared as ints, so pass View.VISIBLE or View.GONE for each marker.
	 */
	static void assertMarkers(View row, String name, int goal, int yellow, int out) {
		assertEquals(name, text(row, R.id.player_name));
		assertEquals(goal, row.findViewById(R.id.goal_image1).getVisibility());
		assertEquals(yellow, row.findViewById(R.id.yellowcard_image).getVisibility());
		assertEquals(out, row.findViewById(R.id.out_image).getVisibility());
	}
}
