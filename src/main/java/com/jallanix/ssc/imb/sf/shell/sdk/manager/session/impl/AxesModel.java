/*
 * Holds the six axes fields and converts them to and from one pipe-separated record of seven
 * slots. setAxes fills the fields by slot position, and toString writes them back in the same
 * layout. Slot 4 repeats the channel, so parsing skips it and output writes the channel there a
 * second time.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.session.impl;

public class AxesModel {
	
    public static final String PIPE = "|";

	/**
	 * Every field starts as an empty string, so the getters return "" rather than null until a
	 * setter is given null.
	 */
	public String language0 = "";
	public String channel1_4 = "";
	public String territory2 = "";
	public String audience3 = "";
	public String cookieNumber5 = "";
	public String siteId6 = "";
	
	public String getAudience() {
		return audience3;
	}

	public String getChannel() {
		return channel1_4;
	}

	public String getCookieNumber() {
		return cookieNumber5;
	}

	public String getLanguage() {
		return language0;
	}

	public String getSiteId() {
		return siteId6;
	}

	public String getTerritory() {
		return territory2;
	}

	public void setAudience(final String audience) {
		this.audience3 = audience;
	}
	
	public void setAxes(String axes) {
        String splitter = PIPE;
        // If the input has no literal pipe, the URL-encoded "%7C" is tried instead; this match is
        // case-sensitive, and with neither separator the whole string lands in slot 0.
        if (!axes.contains(PIPE)) {
            // URL encoded pipe
            splitter = "%7C";
        }
        // String.split takes a regex, where a bare pipe means alternation, so it is escaped; "%7C"
        // has no special characters and is used as is.
        if (splitter.equals(PIPE)) {
            splitter = "\\" + splitter;
        }
        // split drops trailing empty slots, so a field whose slot is missing or trailing-empty
        // keeps its previous value.
        String[] split = axes.split(splitter);
        for (int i = 0; i < split.length; i++) {
            String currentStr = split[i];
            // Example: "fr|web|BE|retail|web|123|s1" sets language fr, channel web, territory BE,
            // audience retail, cookie number 123 and site id s1, and the repeated channel in slot
            // 4 is ignored.
            switch (i) {
                case 0:
                    this.language0 = currentStr;
                    break;

                case 1:
                    this.setChannel(currentStr);
                    break;

                case 2:
                    this.setTerritory(currentStr);
                    break;

                case 3:
                    this.setAudience(currentStr);
                    break;

                case 5:
                    this.setCookieNumber(currentStr);
                    break;

                case 6:
                    this.setSiteId(currentStr);
                    break;
            }
        }
    }
	
    public void setChannel(final String channel1_4) {
        this.channel1_4 = channel1_4;
    }

    public void setCookieNumber(final String cookieNumber5) {
        this.cookieNumber5 = cookieNumber5;
    }

    public void setLanguage(final String language0) {
        this.language0 = language0;
    }

    public void setSiteId(final String siteId6) {
        this.siteId6 = siteId6;
    }

    public void setTerritory(final String territory2) {
        this.territory2 = territory2;
    }

    @Override
    public String toString() {
        return language0 + PIPE + 
                channel1_4 + PIPE + 
                territory2 + PIPE + 
                audience3 + PIPE + 
                channel1_4 + PIPE + 
                cookieNumber5 + PIPE +
                siteId6;
    }

}
