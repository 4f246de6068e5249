/*
 * Holds a query string with its positional and named parameters, checked once in the constructor
 * and not changed afterwards. The constructor counts '?' marks against the list size and ':name'
 * tokens against the map keys, and Preconditions throws on any mismatch. The shorter constructors
 * fill the missing kind with an empty collection, so a string with placeholders must use a
 * constructor that supplies them. equals and hashCode both use all three fields, so queries built
 * from equal values can stand in for each other as keys.
 */
package com.fenrero.android.streamdata;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

import com.google.common.base.Preconditions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public class Query implements Serializable {

    public final String queryString;

    public final List<Object> positionalParameters;

    public final Map<String, Object> namedParameters;

    public Query(String aQueryString) {
        this(aQueryString, Collections.<Object>emptyList(), Collections.<String,Object>emptyMap());
    }

    public Query(final String aQueryString, final List<Object> aPositionalParameters) {
        this(aQueryString, aPositionalParameters, Collections.<String,Object>emptyMap());
    }

    public Query(final String aQueryString, final Map<String, Object> aNamedParameters) {
        this(aQueryString, Collections.<Object>emptyList(), aNamedParameters);
    }

    public Query(final String aQueryString, final List<Object> aPositionalParameters, final Map<String, Object> aNamedParameters) {
        // Both null and "" fail here with IllegalArgumentException, because isNotEmpty is false
        // for each.
        Preconditions.checkArgument(StringUtils.isNotEmpty(aQueryString), (Object) "aQueryString cannot e empty");
        Preconditions.checkNotNull(aPositionalParameters, "aPositionalParameters cannot be null");
        Preconditions.checkNotNull(aNamedParameters, "aNamedParameters cannot be null");

        {
	        int nbExpectedParams = 0;
	        // Every '?' counts, with no regard to quoting. For example, "a = ? and b = ?" needs a
	        // list of exactly 2 values.
	        Matcher m = Pattern.compile("\\?").matcher(aQueryString);
	        while(m.find()){
	        	nbExpectedParams++;
	        }

	        Preconditions.checkArgument(aPositionalParameters.size() == nbExpectedParams, String.format("Unexpected number of positional parameters : Expected " + nbExpectedParams + " got " + aPositionalParameters.size()));
        }

       {
           int nbExpectedParams = 0;
           // Each distinct name after a ':' counts once, so ":id or :id" needs and expects one map
           // key.
           Set<String> seenNames = new HashSet<String>();
           // The \b after the colon requires a word character next, so a bare ':' is skipped.
           // m.group() keeps the colon, and substring(1) removes it, so ":id" gives "id".
           Matcher m = Pattern.compile(":\\b(\\w*)\\b").matcher(aQueryString);
           while(m.find()){
               String paramName= m.group().substring(1);
               if (seenNames.add(paramName)) {
                   nbExpectedParams++;
               }
               // Every occurrence is looked up, repeats included, so each name used must be a map
               // key.
               Preconditions.checkArgument(aNamedParameters.containsKey(paramName), (Object) ("Named parameter not found : expected "+ paramName + " not found in " + aNamedParameters));
           }

           // Together with the key check, this keeps extra keys out. For example, ":id or :id"
           // with keys {id, other} expects 1 but gets 2, and is rejected.
           Preconditions.checkArgument(aNamedParameters.size() == nbExpectedParams, "Unexpected number of named parameters : Expected " + nbExpectedParams + " got " + aNamedParameters.size());
       }

        this.queryString = aQueryString;
        // Stored as immutable copies rather than the caller's collections.
        this.positionalParameters = ImmutableList.copyOf(aPositionalParameters);
        this.namedParameters = ImmutableMap.copyOf(aNamedParameters);
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The class must match exactly, so an instance of a subclass never equals a Query.
        if (Query.class != obj.getClass()) {
            return false;
        }
        Query other = (Query) obj;
        if (namedParameters == null) {
            if (other.namedParameters != null) {
                return false;
            }
        } else if (!namedParameters.equals(other.namedParameters)) {
            return false;
        }
        if (positionalParameters == null) {
            if (other.positionalParameters != null) {
                return false;
            }
        } else if (!positionalParameters.equals(other.positionalParameters)) {
            return false;
        }
        if (queryString == null) {
            if (other.queryString != null) {
                return false;
            }
        } else if (!queryString.equals(other.queryString)) {
            return false;
        }
        return true;
    }

    public Map<String, Object> getNamedParameters() {
        return namedParameters;
    }

    public List<Object> getPositionalParameters() {
        return positionalParameters;
    }

    public String getQueryString() {
        return queryString;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same three fields that equals compares, so equal queries get equal hash codes.
        result = prime * result + ((namedParameters == null) ? 0 : namedParameters.hashCode());
        result = prime * result + ((positionalParameters == null) ? 0 : positionalParameters.hashCode());
        result = prime * result + ((queryString == null) ? 0 : queryString.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "Query [queryString=" + queryString + ", positionalParameters=" + positionalParameters + ", namedParameters=" + namedParameters + "]";
    }

}
