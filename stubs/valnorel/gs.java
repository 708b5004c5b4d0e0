// Stand-in for ACRA's @ReportsCrashes (kept here under its renamed name): the crash report settings on the Application class.
package valnorel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.acra.ReportingInteractionMode;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface gs {
    /** Form key of the report server; empty when reports only go to the app's sender. */
    String dR() default "";

    /** How the user is told about a crash. */
    ReportingInteractionMode dT() default ReportingInteractionMode.SILENT;

    /** Text of the TOAST mode. */
    int ee() default 0;

    /** Arguments of the logcat command for the LOGCAT field. */
    String[] ek() default { "-t", "100", "-v", "time" };

    /** Fields of a report, in this order. */
    gp[] en() default {};
}
