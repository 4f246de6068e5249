package com.melretix.cci.mobile.module.core.news.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.melretix.cci.mobile.module.core.news.model.CCNewsRequest;
import com.melretix.cci.mobile.module.core.news.model.News;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news feed: each RSS item becomes a news item, and items already shown are not repeated. */
@RunWith(RobolectricTestRunner.class)
public class CCNewsResponseParserImplTest {

    private static final String FEED = "<rss><channel><item>"
            + "<title>Markets open higher</title>"
            + "<link>https://news.example/1</link>"
            + "<pubDate>Mon, 3 March 2014 10:00:00 +0100</pubDate>"
            + "<description>Indices rise at the open.</description>"
            + "</item></channel></rss>";

    @Before
    public void setUp() {
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    private List<News> parse(List<News> alreadyShown) {
        return CCNewsResponseParserImpl.Companion.getInstance().parseGeneralNews(
                new ByteArrayInputStream(FEED.getBytes(StandardCharsets.UTF_8)), new CCNewsRequest(), alreadyShown);
    }

    @Test
    public void anItemBecomesANewsWithItsDate() {
        List<News> news = parse(new ArrayList<>());

        assertEquals(1, news.size());
        assertEquals("Markets open higher", news.get(0).getTitle());
        assertEquals("https://news.example/1", news.get(0).getLink());
        assertEquals(1393837200000L, news.get(0).getPublishDate());
    }

    @Test
    public void anItemAlreadyShownIsNotRepeated() {
        List<News> first = parse(new ArrayList<>());

        assertTrue(parse(Collections.unmodifiableList(first)).isEmpty());
    }
}
