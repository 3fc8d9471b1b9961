/*
 * Entity contract for a session that exposes its UUID, owner, title, type, creation date, tags,
 * attributes and payload; name, title, owner, date, attributes and id have setters, while payload,
 * tags and type are read-only here.
 */
package unnamed;

import java.util.Date;
import java.util.Set;
import java.util.UUID;

public interface Session extends BaseEntity {
    Object getPayload();

    Date getCreatedAt();

    Attributes getAttributes();

    void setAttributes(Attributes attributes);

    void setName(String name);

    Set<String> getTags();

    String getType();

    String getTitle();

    void setTitle(String title);

    void setCreatedAt(Date date);

    void setOwner(String userId);

    String getOwner();

    UUID getSessionId();

    void setSessionId(UUID id);
}
