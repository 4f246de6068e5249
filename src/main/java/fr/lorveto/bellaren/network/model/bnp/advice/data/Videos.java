package fr.lorveto.bellaren.network.model.bnp.advice.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * The advice feed's "videos" block: the list of expert videos, of which only the ids are read.
 * (declared nowhere; written from AdviceFeedResponse and AdviceFeedRepository)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Videos {

    private List<Video> items = new ArrayList<>();

    public List<Video> getItems() {
        return items;
    }

    public void setItems(List<Video> items) {
        this.items = items;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Video {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
