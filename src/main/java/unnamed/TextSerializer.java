package unnamed;

final class TextSerializer extends BaseSerializer {
    TextSerializer(JsonWriter jsonWriter) {
        super(jsonWriter);
    }

    @Override // unnamed.BaseSerializer
    public String serialize() throws NotFoundException, SerializationException {
        return getWriter().write(new StringBuilder(), 5);
    }
}
