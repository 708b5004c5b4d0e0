/*
 * All six fields are final and set only by the constructor. ExtensionRegistryLite keys an
 * extension by containingDefault's class and number, so those two fields decide its registry slot.
 */
package valnorel;

/**
 * A singular message extension: field number on the containing type, read with the parser of its
 * default message.
 */
public class GeneratedExtension<C, T> {
    final AbstractMessage containingDefault;
    final T defaultValue;
    final AbstractMessage messageDefault;
    final int number;
    final FieldType type;
    final Class<T> singularType;

    GeneratedExtension(AbstractMessage containingDefault, T defaultValue, AbstractMessage messageDefault, int number,
            FieldType type, Class<T> singularType) {
        this.containingDefault = containingDefault;
        this.defaultValue = defaultValue;
        this.messageDefault = messageDefault;
        this.number = number;
        this.type = type;
        this.singularType = singularType;
    }
}
