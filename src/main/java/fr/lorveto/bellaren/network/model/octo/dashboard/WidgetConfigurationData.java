/*
 * Jackson data holder pairing a widget type string with a widget parameter string. Jackson creates
 * it through the no-argument constructor, fills it through the annotated setters, reads it through
 * the getters, and skips unknown JSON keys instead of failing. Equality and hashing compare both
 * strings by value, so instances can act as map keys or set members as long as they are not
 * changed afterwards.
 */
package fr.lorveto.bellaren.network.model.octo.dashboard;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WidgetConfigurationData {

    @JsonProperty("widgetParameter")
    private String widgetParameter;

    @JsonProperty("widgetType")
    private String widgetType;

    /**
     * Jackson needs this constructor to create the object before it calls the setters.
     */
    public WidgetConfigurationData() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WidgetConfigurationData that = (WidgetConfigurationData) o;

        // Null-safe comparison: two nulls match, while a null against a value does not.
        if (widgetType != null ? !widgetType.equals(that.widgetType) : that.widgetType != null) {
            return false;
        }
        return widgetParameter != null ? widgetParameter.equals(that.widgetParameter) : that.widgetParameter == null;

    }

    @Override
    public int hashCode() {
        // Folds the type and then the parameter with multiplier 31, with null counting as 0, so
        // two null fields hash to 0; it must stay in step with equals.
        int result = widgetType != null ? widgetType.hashCode() : 0;
        result = 31 * result + (widgetParameter != null ? widgetParameter.hashCode() : 0);
        return result;
    }

    /**
     * Arguments come type first and parameter second, the reverse of the field declaration order.
     */
    public WidgetConfigurationData(String widgetType, String widgetParameter) {
        this.widgetType = widgetType;
        this.widgetParameter = widgetParameter;
    }

    @JsonProperty("widgetParameter")
    public String getWidgetParameter() {
        return widgetParameter;
    }

    @JsonProperty("widgetType")
    public String getWidgetType() {
        return widgetType;
    }

    @JsonProperty("widgetParameter")
    public void setWidgetParameter(String widgetParameter) {
        this.widgetParameter = widgetParameter;
    }

    @JsonProperty("widgetType")
    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }
}
