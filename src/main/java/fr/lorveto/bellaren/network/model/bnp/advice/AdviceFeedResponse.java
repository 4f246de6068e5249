/*
 * Jackson-bound model of an advice feed payload split into three sections, caap, comex and videos.
 * Each section is null when its key is absent from the JSON.
 */
package fr.lorveto.bellaren.network.model.bnp.advice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.advice.data.Caap;
import fr.lorveto.bellaren.network.model.bnp.advice.data.Comex;
import fr.lorveto.bellaren.network.model.bnp.advice.data.Videos;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so extra fields sent by
 * the server do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdviceFeedResponse {

    // region VARIABLES

    private Caap caap;
    private Comex comex;
    private Videos videos;

    // endregion

    // region GETTERS

    public Caap getCaap() {
        return caap;
    }

    public Comex getComex() {
        return comex;
    }

    public Videos getVideos() {
        return videos;
    }

    // endregion

    // region SETTERS

    public void setCaap(Caap caap) {
        this.caap = caap;
    }

    public void setComex(Comex comex) {
        this.comex = comex;
    }

    public void setVideos(Videos videos) {
        this.videos = videos;
    }

    // endregion
}
