/*
 * Body of the document listing, reached through DematListDocumentsParentData: it carries
 * application menu entries, two lists of search parameters, five string-keyed maps of
 * DematDocuments groups, counters and a few plain strings. Jackson fills every field through its
 * setter. When a key is missing from the JSON its setter is not called, so collection and string
 * fields stay null and the int fields stay 0. Callers therefore need to null-check each map and
 * list before iterating.
 */
package fr.lorveto.bellaren.network.model.bnp.document.list.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DematListDocumentsData
{


    private List<DematApplication> applications;

    /**
     * Kept as the raw JSON string; no date parsing happens here, so its format is whatever the
     * payload sends.
     */
    private String dateduJour;

    /**
     * A string indicator, not a boolean, as is indicClientMixte: Jackson stores the payload value
     * verbatim and nothing here interprets it.
     */
    private String indicActiveDemat;

    private String indicClientMixte;


    /**
     * Both search-parameter lists share the DematListeParamsRecherche shape, where each entry
     * carries a label, a family string and its sub-labels.
     */
    private List<DematListeParamsRecherche> listeRechercheContrats;

    private List<DematListeParamsRecherche> listeRechercheReleves;

    /**
     * All five maps share the value type DematDocuments and take the JSON object keys as their
     * string keys; Jackson's default Map type, LinkedHashMap, keeps the payload's key order unless
     * the mapper is configured otherwise.
     */
    private Map<String, DematDocuments> map;

    private Map<String, DematDocuments> mapContrats;

    private Map<String, DematDocuments> mapMif2;

    private Map<String, DematDocuments> mapReleves;

    private Map<String, DematDocuments> mapRelevesPro;

    /**
     * Both counters are primitive, so an absent key reads as 0, the same as an explicit zero.
     */
    private int nbDocumentNonLus;

    private int nbMoisRecuperation;

    private String typeClient;

    private String urlVisionneuse;

    public List<DematApplication> getApplications()
    {
        return applications;
    }

    public String getDateduJour()
    {
        return dateduJour;
    }

    public String getIndicActiveDemat()
    {
        return indicActiveDemat;
    }

    public String getIndicClientMixte()
    {
        return indicClientMixte;
    }

    public List<DematListeParamsRecherche> getListeRechercheContrats()
    {
        return listeRechercheContrats;
    }

    public List<DematListeParamsRecherche> getListeRechercheReleves()
    {
        return listeRechercheReleves;
    }

    public Map<String, DematDocuments> getMap()
    {
        return map;
    }

    public Map<String, DematDocuments> getMapContrats()
    {
        return mapContrats;
    }

    public Map<String, DematDocuments> getMapMif2()
    {
        return mapMif2;
    }

    public Map<String, DematDocuments> getMapReleves()
    {
        return mapReleves;
    }

    public Map<String, DematDocuments> getMapRelevesPro()
    {
        return mapRelevesPro;
    }

    public int getNbDocumentNonLus()
    {
        return nbDocumentNonLus;
    }

    public int getNbMoisRecuperation()
    {
        return nbMoisRecuperation;
    }

    public String getTypeClient()
    {
        return typeClient;
    }

    public String getUrlVisionneuse()
    {
        return urlVisionneuse;
    }

    public void setApplications(List<DematApplication> applications)
    {
        this.applications = applications;
    }

    public void setDateduJour(String dateduJour)
    {
        this.dateduJour = dateduJour;
    }

    public void setIndicActiveDemat(String indicActiveDemat)
    {
        this.indicActiveDemat = indicActiveDemat;
    }

    public void setIndicClientMixte(String indicClientMixte)
    {
        this.indicClientMixte = indicClientMixte;
    }

    public void setListeRechercheContrats(List<DematListeParamsRecherche> listeRechercheContrats)
    {
        this.listeRechercheContrats = listeRechercheContrats;
    }

    public void setListeRechercheReleves(List<DematListeParamsRecherche> listeRechercheReleves)
    {
        this.listeRechercheReleves = listeRechercheReleves;
    }

    public void setMap(Map<String, DematDocuments> map)
    {
        this.map = map;
    }

    public void setMapContrats(Map<String, DematDocuments> mapContrats)
    {
        this.mapContrats = mapContrats;
    }

    public void setMapMif2(Map<String, DematDocuments> mapMif2)
    {
        this.mapMif2 = mapMif2;
    }

    public void setMapReleves(Map<String, DematDocuments> mapReleves)
    {
        this.mapReleves = mapReleves;
    }

    public void setMapRelevesPro(Map<String, DematDocuments> mapRelevesPro)
    {
        this.mapRelevesPro = mapRelevesPro;
    }

    public void setNbDocumentNonLus(int nbDocumentNonLus)
    {
        this.nbDocumentNonLus = nbDocumentNonLus;
    }

    public void setNbMoisRecuperation(int nbMoisRecuperation)
    {
        this.nbMoisRecuperation = nbMoisRecuperation;
    }

    public void setTypeClient(String typeClient)
    {
        this.typeClient = typeClient;
    }

    public void setUrlVisionneuse(String urlVisionneuse)
    {
        this.urlVisionneuse = urlVisionneuse;
    }
}
